/*
 * Two tray pages; count is their number, computed once from values().
 */
package com.quavivan.browser.tabstray

enum class Page {
    NormalTabs,
    PrivateTabs;

    companion object {
        val count = values().size
    }
}
