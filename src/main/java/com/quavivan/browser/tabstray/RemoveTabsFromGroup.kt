/*
 * Action naming several tab ids to remove from one group.
 */
package com.quavivan.browser.tabstray

import com.quavivan.browser.tabstray.data.TabGroup

data class RemoveTabsFromGroup(
    val tabGroup: TabGroup,
    val tabIds: List<String>,
) : YouTabsTrayAction
