package com.quavivan.browser.tabstray

import com.quavivan.browser.tabstray.data.Tab

/**
 * Indicates that the state of the normal tabs has been updated.
 */
data class UpdateNormalTabs(val tabs: List<Pair<Int, Tab>>) : YouTabsTrayAction
