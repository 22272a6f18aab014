package com.quavivan.browser.tabstray

import com.quavivan.browser.tabstray.data.TabTrayItem

/**
 * Indicates if the appearance to the tabs tray is currently for selecting tabTrayItems
 * Holds the set of the currently selected tabTrayItems.
 */
internal data class Select(override val selectedItems: Set<TabTrayItem>) : Mode()
