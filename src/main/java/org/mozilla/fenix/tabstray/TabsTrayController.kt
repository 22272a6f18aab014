package org.mozilla.fenix.tabstray

import mozilla.components.browser.state.state.TabSessionState

/**
 * What the tabs tray does on the user's requests: open a new tab, go to the browser, close tabs.
 */
interface TabsTrayController {

    /**
     * Opens a new tab, private if [isPrivate], from the home screen's address bar.
     */
    fun handleOpeningNewTab(isPrivate: Boolean)

    /**
     * Leaves the tray for the browser showing the selected tab.
     */
    fun handleNavigateToBrowser()

    /**
     * Closes the tab [tabId]; [source] names where the request came from.
     */
    fun handleTabDeletion(tabId: String, source: String? = null)

    /**
     * Closes [tabs].
     */
    fun handleMultipleTabsDeletion(tabs: Collection<TabSessionState>)

    /**
     * Closes the tab [tabId] once the user has accepted that its downloads are cancelled.
     */
    fun handleDeleteTabWarningAccepted(tabId: String, source: String? = null)
}
