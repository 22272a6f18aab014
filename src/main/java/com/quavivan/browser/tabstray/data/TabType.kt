/*
 * Tells normal tabs apart from private tabs, the two kinds listed.
 */
package com.quavivan.browser.tabstray.data

enum class TabType {
    Normal,
    Private;
}
