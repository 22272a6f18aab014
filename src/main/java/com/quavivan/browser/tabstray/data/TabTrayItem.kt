/*
 * Base for every tray entry, and each subtype must supply a string id.
 */
package com.quavivan.browser.tabstray.data

sealed class TabTrayItem {
    abstract val id: String
}
