package com.quavivan.browser.tabstray

import com.quavivan.browser.tabstray.data.TabGroup

/**
 * Indicates that the current normal tab groups state needs to change.
 */
data class UpdateNormalTabGroups(val groups: List<TabGroup>) : YouTabsTrayAction
