/*
 * Action that removes a group record; the controller dispatches it on close and when a dropped
 * group dissolves.
 */
package com.quavivan.browser.tabstray

import com.quavivan.browser.tabstray.data.TabGroup

data class DeleteTabGroup(val tabGroup: TabGroup) : YouTabsTrayAction
