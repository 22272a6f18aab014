/*
 * Sealed tray mode; selectedItems stays empty unless a subclass overrides it.
 */
package com.quavivan.browser.tabstray

import com.quavivan.browser.tabstray.data.TabTrayItem

sealed class Mode {
    open val selectedItems: Set<TabTrayItem> = emptySet()
}
