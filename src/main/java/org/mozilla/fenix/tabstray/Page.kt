package org.mozilla.fenix.tabstray

/**
 * The pages of the tabs tray a navigation can open it on.
 */
enum class Page {
    NormalTabs,
    PrivateTabs,
}
