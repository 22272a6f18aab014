package com.quavivan.browser.tabstray

import com.quavivan.browser.tabstray.data.Tab

/**
 * Indicates that the state of the inactive private tabs has been updated.
 */
data class UpdateInactivePrivateTabs(val tabs: List<Pair<Int, Tab>>) : YouTabsTrayAction
