package com.quavivan.browser.tabstray

import com.quavivan.browser.tabstray.data.TabTrayItem

/**
 * Indicates that a selection state change has been requested.
 * @property item the item whose selection is requested.
 */
data class SelectTabTrayItem(val item: TabTrayItem) : YouTabsTrayAction
