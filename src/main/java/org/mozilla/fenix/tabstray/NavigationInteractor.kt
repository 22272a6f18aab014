package org.mozilla.fenix.tabstray

/**
 * Navigation out of the tabs tray.
 */
interface NavigationInteractor {
    /**
     * Closes the tray, then deletes the given session (a tab id or ALL_PRIVATE_TABS) from home.
     */
    val dismissTabTrayAndNavigateHome: (String) -> Unit

    /**
     * Called once the tray has been closed.
     */
    fun onTabTrayDismissed()
}
