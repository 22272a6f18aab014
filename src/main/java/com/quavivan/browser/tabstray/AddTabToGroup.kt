/*
 * Action that asks the tray store to add one tab to an existing group.
 */
package com.quavivan.browser.tabstray

import com.quavivan.browser.tabstray.data.Tab
import com.quavivan.browser.tabstray.data.TabGroup

data class AddTabToGroup(val tabGroup: TabGroup, val tab: Tab) : YouTabsTrayAction
