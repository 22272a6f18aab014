/*
 * Action naming one tab id to remove from the given group.
 */
package com.quavivan.browser.tabstray

import com.quavivan.browser.tabstray.data.TabGroup

data class RemoveTabFromGroup(
    val tabGroup: TabGroup,
    val tabId: String,
) : YouTabsTrayAction
