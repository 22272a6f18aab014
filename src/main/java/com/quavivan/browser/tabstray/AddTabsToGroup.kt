/*
 * Action that adds several tabs, each paired with its index, to an existing group.
 */
package com.quavivan.browser.tabstray

import com.quavivan.browser.tabstray.data.Tab
import com.quavivan.browser.tabstray.data.TabGroup

data class AddTabsToGroup(val tabGroup: TabGroup, val tabs: List<Pair<Int, Tab>>) : YouTabsTrayAction
