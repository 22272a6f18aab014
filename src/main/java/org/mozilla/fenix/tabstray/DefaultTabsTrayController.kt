/*
 * Carries out tabs-tray actions using the browser store, the tab use cases and the NavController.
 * To delete tabs, it compares their count with the tab count of the affected browsing mode:
 * removing all of them goes home, while a smaller set is removed in place. Opening a new tab sets
 * the browsing mode, dismisses the tray and then navigates home with the address bar focused.
 */
package org.mozilla.fenix.tabstray

import androidx.navigation.NavController
import com.quavivan.browser.R
import com.quavivan.browser.store.YouBrowserStore
import com.quavivan.browser.tracking.BlockedTrackerAction
import kotlinx.coroutines.channels.SendChannel
import mozilla.components.browser.state.selector.findTab
import mozilla.components.browser.state.selector.getNormalOrPrivateTabs
import mozilla.components.browser.state.state.TabSessionState
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.concept.base.profiler.Profiler
import mozilla.components.feature.tabs.TabsUseCases
import org.mozilla.fenix.NavGraphDirections
import org.mozilla.fenix.browser.browsingmode.BrowsingMode
import org.mozilla.fenix.browser.browsingmode.BrowsingModeManager
import org.mozilla.fenix.utils.Settings

/**
 * The tabs tray's [TabsTrayController]: closing the last tab of a browsing mode goes home and
 * deletes it there ([navigateToHomeAndDeleteSession]); other tabs are removed in place.
 */
@Suppress("LongParameterList")
class DefaultTabsTrayController(
    private val selectPage: (Int) -> Unit,
    private val browserStore: BrowserStore,
    private val youBrowserStore: YouBrowserStore,
    private val settings: Settings,
    private val browsingModeManager: BrowsingModeManager,
    private val navController: NavController,
    private val navigateToHomeAndDeleteSession: (String) -> Unit,
    private val profiler: Profiler?,
    private val navigationInteractor: NavigationInteractor,
    private val tabsUseCases: TabsUseCases,
    private val dismissTray: () -> Unit,
    private val showCancelledDownloadWarning: (downloadCount: Int, tabId: String?, source: String?) -> Unit,
    private val showBookmarkSnackbar: (tabSize: Int) -> Unit,
    private val showCollectionSnackbar: (tabSize: Int, isNewCollection: Boolean, collectionId: Long?) -> Unit,
    private val blockedTrackerActor: SendChannel<BlockedTrackerAction>?,
) : TabsTrayController {

    override fun handleOpeningNewTab(isPrivate: Boolean) {
        // The mode is set before navigating, so the home screen is reached already in the chosen
        // mode.
        browsingModeManager.mode = BrowsingMode.fromBoolean(isPrivate)
        dismissTray()
        navController.navigate(NavGraphDirections.actionGlobalHome(focusOnAddressBar = true))
    }

    override fun handleNavigateToBrowser() {
        dismissTray()
        // A new browser destination is pushed only when the browser isn't current and popBackStack
        // returns false, meaning no browserFragment entry was found on the back stack.
        if (navController.currentDestination?.id != R.id.browserFragment &&
            !navController.popBackStack(R.id.browserFragment, false)
        ) {
            navController.navigate(R.id.browserFragment)
        }
    }

    override fun handleTabDeletion(tabId: String, source: String?) {
        // An id that matches no tab returns without doing anything.
        val tab = browserStore.state.findTab(tabId) ?: return
        // The last tab of its mode is deleted from the home screen, which offers to undo it.
        if (browserStore.state.getNormalOrPrivateTabs(tab.content.private).size == 1) {
            navigateToHomeAndDeleteSession(tabId)
        } else {
            tabsUseCases.removeTab(tabId)
        }
    }

    override fun handleMultipleTabsDeletion(tabs: Collection<TabSessionState>) {
        // The mode counts as private as soon as any given tab is private; an empty collection
        // counts as normal.
        val isPrivate = tabs.any { it.content.private }
        // Closing every tab of the mode goes home, as closing the last single tab does.
        if (tabs.size == browserStore.state.getNormalOrPrivateTabs(isPrivate).size) {
            // The tray is dismissed before the tabs are removed and before navigating home.
            dismissTray()
            if (isPrivate) tabsUseCases.removePrivateTabs() else tabsUseCases.removeNormalTabs()
            navController.navigate(NavGraphDirections.actionGlobalHome())
        } else {
            tabsUseCases.removeTabs(tabs.map { it.id })
        }
    }

    override fun handleDeleteTabWarningAccepted(tabId: String, source: String?) {
        // Accepting the warning runs the same deletion as a direct delete, including the last-tab
        // check.
        handleTabDeletion(tabId, source)
    }
}
