/*
 * Builds and keeps up to date the toolbar's overflow menu and its add-on submenu as Compose state.
 * Two collectors on browser stores, both bound to the view lifecycle, write per-session flags into
 * MutableState fields. The flags cover desktop mode, reader mode, open-in-app, install, local
 * HTML, and bookmark and pin status. A snapshotFlow over those fields is combined with the
 * collections visibility flow and turned into ordered lists of prebuilt items, which are written
 * to menuItemsState and addonMenuItemsState. Click handlers clear the visibility flags through
 * dismissMenus, except the add-on back item, which swaps them.
 */
package com.quavivan.browser.toolbarV2.component

import android.view.View
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quavivan.browser.R
import com.quavivan.browser.bookmarks.YouBookmarkStorage
import com.quavivan.browser.components.toolbar.menu.YouToolbarMenuItem
import com.quavivan.browser.settings.home.HomeScreenItem
import com.quavivan.browser.toolbar.YouToolbarWebExtensionCache
import com.quavivan.browser.toolbarV2.ToolbarItem
import com.quavivan.browser.toolbarV2.delegate.BrowserUnifiedToolbarDelegate
import com.quavivan.browser.topsites.YouTopSitesStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import mozilla.components.browser.state.selector.findCustomTabOrSelectedTab
import mozilla.components.browser.state.selector.selectedTab
import mozilla.components.browser.state.state.SessionState
import mozilla.components.browser.state.state.TabSessionState
import mozilla.components.browser.state.state.WebExtensionState
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.lib.state.ext.flowScoped
import org.mozilla.fenix.HomeActivity
import org.mozilla.fenix.browser.BrowserAnimator
import org.mozilla.fenix.browser.readermode.ReaderModeController
import org.mozilla.fenix.components.TabCollectionStorage
import org.mozilla.fenix.ext.components
import org.mozilla.fenix.settings.deletebrowsingdata.deleteAndQuit
import org.mozilla.fenix.utils.Settings

/**
 * The 3 dot browser menu.
 */
class BrowserMenu(
    val activity: HomeActivity,
    val store: BrowserStore,
    val settings: Settings,
    val navController: NavController,
    delegate: BrowserUnifiedToolbarDelegate?,

    // Parameters for framework code
    internal val viewLifecycleOwner: LifecycleOwner,
    internal val customTabSessionId: String?,

    // Parameters for quick management of bookmarks and topsites
    internal val bookmarksStorage: YouBookmarkStorage,
    internal val topSitesStorage: YouTopSitesStorage,

    internal val browserAnimator: BrowserAnimator,
    tabCollectionStorage: TabCollectionStorage,
    readerModeController: ReaderModeController,
    internal val browserLayout: View,
    internal val swipeRefresh: SwipeRefreshLayout,

    internal val addonIconContainerSizePx: Int,
    internal val findInPage: (() -> Unit)?,

) : ToolbarComponent {
    /**
     * Holds the latest bookmark and pin lookup; every emission from the second store cancels the
     * previous job before starting one for the new URL, so only the newest lookup is left running.
     */
    internal var isBookmarkedJob: Job? = null

    /**
     * Gates canAddToHomeState; while true, the add-to-home item appears whenever any session
     * exists.
     */
    internal val isPinningSupported = true

    /**
     * 5000L milliseconds is five seconds.
     */
    internal val addonPollRateMs = 5000L

    // State
    internal val menuItemsState = mutableStateOf<List<YouToolbarMenuItem>>(emptyList())
    /**
     * Once the state collector has run, this list always begins with addonsBackItem and ends with
     * addonsManager, with the add-on entries in between; before that it is empty.
     */
    internal val addonMenuItemsState = mutableStateOf<List<YouToolbarMenuItem>>(emptyList())
    /**
     * Visibility of the main menu; dismissMenus clears it and addonsBackItem sets it back to true.
     */
    internal val menuVisibleState = mutableStateOf(false)
    /**
     * Visibility of the add-on submenu; addonsBackItem and dismissMenus both set it to false.
     */
    internal val addonMenuVisibleState = mutableStateOf(false)
    /**
     * Converts extension state into Addon menu items; both add-on update functions call it with
     * the same icon container size.
     */
    internal val webExtensionCache = YouToolbarWebExtensionCache()
    /**
     * Read into MutatingMenuParameters.isUrlPinned, so a change here alone can trigger a menu
     * rebuild.
     */
    internal val isCurrentUrlPinned = mutableStateOf(false)
    internal val isCurrentUrlBookmarked = mutableStateOf(false)
    /**
     * Seeded from the selected tab only, so the desktop switch has a value before the first store
     * emission; the store collector then overwrites it using the custom-tab-aware lookup.
     */
    internal val desktopSiteState = mutableStateOf(
        store.state.selectedTab?.content?.desktopMode ?: false
    )
    /**
     * True whenever a session exists, because isPinningSupported is true; see the store collector.
     */
    internal val canAddToHomeState = mutableStateOf(false)
    /**
     * True only when the session content carries a web app manifest.
     */
    internal val canInstallState = mutableStateOf(false)
    /**
     * Set from the app-links redirect check of the current URL in the store collector.
     */
    internal val showOpenInAppState = mutableStateOf(false)
    /**
     * Mirrors readerState.active; when true the menu shows hide and customize instead of show.
     */
    internal val readerModeEnabledState = mutableStateOf(false)
    internal val readerModeAvailableState = mutableStateOf(false)
    /**
     * True when the current URL starts with localHtmlScheme; it hides the navigation and reader
     * items and is read separately from the other flags in the combine.
     */
    internal val isLocalHtmlState = mutableStateOf(false)
    /**
     * The !! throws at construction if the visibility preferences map has no Collections entry;
     * the resulting flow is the second input of the menu combine.
     */
    internal val collectionsEnabled =
        settings.homeScreenVisibilityPreferences[HomeScreenItem.Collections]!!.visibilityFlow
    /**
     * Add-on items written by both add-on update functions and copied into the submenu on each
     * rebuild.
     */
    internal val addonState = mutableStateOf<List<YouToolbarMenuItem.Addon>>(emptyList())


    /**
     * URL prefix that marks local HTML pages; matching pages block add-to-home, install and
     * save-to-collection with a toast.
     */
    internal val localHtmlScheme = activity.getString(R.string.you_local_html_scheme)
    internal val localHtmlSavingDisallowedMessage = activity.getString(R.string.you_local_html_saving_disallowed)
    /**
     * Used for the menu rebuild collector and most click coroutines, so that work stops when the
     * view lifecycle ends.
     */
    internal val viewLifecycleOwnerScope = viewLifecycleOwner.lifecycleScope
    /**
     * Only used for the bookmark and pin lookups.
     */
    internal val ioScope = CoroutineScope(Dispatchers.IO)


    // Menu items

    // Menu items - Show reader mode
    internal val showReaderView = YouToolbarMenuItem.Text(
        text = activity.getString(R.string.you_menu_reader_show),
        icon = R.drawable.ic_readermode,
        onClick = {
            readerModeController.showReaderView()
            dismissMenus()
        },
    )

    // Menu items - Hide reader mode
    internal val hideReaderView = YouToolbarMenuItem.Text(
        text = activity.getString(R.string.you_menu_reader_hide),
        icon = R.drawable.ic_readermode,
        onClick = {
            readerModeController.hideReaderView()
            dismissMenus()
        },
    )

    // Menu items - Customize reader mode
    internal val customizeReaderView = YouToolbarMenuItem.Text(
        text = activity.getString(R.string.browser_menu_customize_reader_view),
        icon = R.drawable.ic_readermode_appearance,
        onClick = {
            readerModeController.showControls()
            dismissMenus()
        },
    )

    // Menu items - Open in app item
    internal val openInAppItem = YouToolbarMenuItem.Text(
        text = activity.getString(R.string.browser_menu_open_app_link),
        icon = R.drawable.ic_open_in_app,
        onClick = {
            dismissMenus()
            getCurrentSession()?.let { session ->
                val appLinksUseCases = activity.components.useCases.appLinksUseCases
                // The redirect is resolved again at click time from the current URL, not reused
                // from the collector's check.
                val redirect = appLinksUseCases.appLinkRedirect(session.content.url)
                appLinksUseCases.openAppLink(redirect.appIntent)
            }
        },
    )

    // Menu items - Quit item
    internal val quitItem = YouToolbarMenuItem.Text(
        text = activity.getString(R.string.delete_browsing_data_on_quit_action),
        icon = R.drawable.mozac_ic_cross_circle_24,
        onClick = {
            dismissMenus()
            deleteAndQuit(activity, viewLifecycleOwnerScope, null)
        },
    )

    // Menu items - New tab
    internal val newTabItem = YouToolbarMenuItem.Text(
        text = activity.getString(R.string.you_toolbar_tab_menu_new_tab),
        icon = R.drawable.ic_new,
        onClick = {
            dismissMenus()
            navController?.navigate(R.id.homeFragment)
        },
    )

    // Menu items - History
    internal val historyItem = YouToolbarMenuItem.Text(
        text = activity.getString(R.string.library_history),
        icon = R.drawable.ic_history,
        onClick = {
            dismissMenus()
            navController?.navigate(R.id.historyFragment)
        },
    )

    // Menu items - Downloads
    internal val downloadsItem = YouToolbarMenuItem.Text(
        text = activity.getString(R.string.library_downloads),
        icon = R.drawable.ic_download,
        onClick = {
            dismissMenus()
            navController?.navigate(R.id.downloadsFragment)
        },
    )

    // Menu items - Addons back to main menu
    internal val addonsBackItem = YouToolbarMenuItem.Text(
        text = activity.getString(R.string.mozac_browser_menu_addons),
        icon = R.drawable.mozac_ic_back_24,
        onClick = {
            addonMenuVisibleState.value = false
            menuVisibleState.value = true
        },
    )

    // Menu items - Addons manager
    internal val addonsManager = YouToolbarMenuItem.Text(
        text = activity.getString(R.string.mozac_browser_menu_addons_manager),
        icon = R.drawable.ic_addons_extensions,
        onClick = {
            dismissMenus()
            navController?.navigate(R.id.addonsManagementFragment)
        },
    )

    // Menu items - Find in page
    internal val findItem = YouToolbarMenuItem.Text(
        text = activity.getString(R.string.browser_menu_find_in_page),
        icon = R.drawable.mozac_ic_search_24,
        onClick = {
            dismissMenus()
            findInPage?.invoke()
        },
    )


    // Menu items - Desktop Site
    internal val desktopItem = YouToolbarMenuItem.Switch(
        text = activity.getString(R.string.browser_menu_desktop_site),
        state = desktopSiteState,
        onToggle = {
            dismissMenus()
            getCurrentSession()?.let { session ->
                activity.components.useCases.sessionUseCases.requestDesktopSite(
                    !desktopSiteState.value,
                    session.id,
                )
            }
        },
    )

    // Menu items - Add to home
    internal val addToHomeItem = YouToolbarMenuItem.Text(
        text = activity.getString(R.string.browser_menu_add_to_homescreen),
        icon = R.drawable.mozac_ic_add_to_home_screen_24,
        onClick = {
            dismissMenus()
            if (getCurrentSession()?.content?.url?.startsWith(localHtmlScheme) == true) {
                // Local HTML pages cannot be added to the home screen; the user gets a long toast
                // instead.
                showLocalHtmlWarningToast()
            } else {
                // Runs in the view lifecycle scope, so the request is cancelled if the view is
                // destroyed first.
                viewLifecycleOwnerScope.launch {
                    activity.components.useCases.webAppUseCases.addToHomescreen()
                }
            }
        },
    )

    // Menu items - Install to home
    internal val installToHomeItem = YouToolbarMenuItem.Text(
        text = activity.getString(R.string.browser_menu_install_on_homescreen),
        icon = R.drawable.mozac_ic_add_to_home_screen_24,
        onClick = {
            dismissMenus()
            if (getCurrentSession()?.content?.url?.startsWith(localHtmlScheme) == true) {
                showLocalHtmlWarningToast()
            } else {
                viewLifecycleOwnerScope.launch {
                    // Calls the same use case as addToHomeItem; the two items differ in label and
                    // in which flag shows them.
                    activity.components.useCases.webAppUseCases.addToHomescreen()
                }
            }
        },
    )

    // Menu items - Save to collection
    internal val saveToCollectionsItem = YouToolbarMenuItem.Text(
        text = activity.getString(R.string.browser_menu_save_to_collection_2),
        icon = R.drawable.ic_tab_collection,
        onClick = {
            dismissMenus()
            val session = getCurrentSession()
            if (session?.content?.url?.startsWith(localHtmlScheme) == true) {
                // Checked before the session type, so a local HTML page shows the toast even
                // inside a custom tab.
                showLocalHtmlWarningToast()
            } else if (session is TabSessionState) {
                viewLifecycleOwnerScope.launch {
                    // Creates a new collection named after the page title, holding only this tab.
                    tabCollectionStorage.createCollection(session.content.title, listOf(session))
                }
            }
        },
    )

    // Menu items - Settings
    internal val settingsItem = YouToolbarMenuItem.Text(
        text = activity.getString(R.string.browser_menu_settings),
        icon = R.drawable.mozac_ic_settings_24,
        onClick = {
            dismissMenus()
            navController?.navigate(R.id.settingsFragment)
        },
    )

    /**
     * Runs after every item field above has been initialised, because the rebuild collector adds
     * those fields to the lists.
     */
    init {
        registerForStoreUpdates()
        // Seeds the add-on list from the extensions present now; the store collectors do not
        // refresh add-ons themselves.
        updateAddons(store.state.extensions)
        registerForStateUpdates()
    }

    /**
     * Declared after init, so the content receives a fully set-up menu; collapsing is turned off
     * for this instance.
     */
    override val item: ToolbarItem = ToolbarItem.Custom(
        testTag = "youToolbarComponentBrowserMenu",
        parentComponent = this,
        content = BrowserMenuItemContent(this, delegate, allowMenuCollapsing = false).content,
    )

    /**
     * Data-class equality lets distinctUntilChanged skip a rebuild when no field changed.
     */
    data class MutatingMenuParameters(
        val readerModeAvailable: Boolean,
        val readerModeEnabled: Boolean,
        val openInAppAvailable: Boolean,
        val canInstall: Boolean,
        val canAddToHome: Boolean,
        val addons: List<YouToolbarMenuItem.Addon>,
        val isUrlPinned: Boolean,
        val collectionsEnabled: Boolean,
    )

    /**
     * With a null customTabSessionId this returns the selected tab; otherwise it returns the
     * custom tab with that id, or null.
     */
    internal fun getCurrentSession(): SessionState? =
        store.state.findCustomTabOrSelectedTab(customTabSessionId)

    /**
     * Without this name the property getter would compile to getCurrentSession(), clashing with
     * the function above on the JVM.
     */
    @get:JvmName("currentSessionState")
    internal val currentSession: SessionState?
        get() = getCurrentSession()

    internal fun showLocalHtmlWarningToast() {
        Toast.makeText(activity.applicationContext, localHtmlSavingDisallowedMessage, Toast.LENGTH_LONG).show()
    }

    /**
     * Refreshes the add-on menu items for the current page, whose URL is written to [sessionUrl];
     * the work runs in [scope].
     */
    internal fun updateAddonsMenuItems(scope: CoroutineScope, sessionUrl: MutableState<String?>) {
        // Written synchronously before the launch, so callers see the new URL while the add-on
        // fetch is still running; it becomes null when no session exists.
        sessionUrl.value = getCurrentSession()?.content?.url
        scope.launch {
            // Reads store.state.extensions when the coroutine runs, not when this function is
            // called.
            addonState.value = webExtensionCache.getAddonMenuItems(activity, store.state.extensions, addonIconContainerSizePx)
        }
    }

    /**
     * Builds the add-on menu items from the installed extensions.
     */
    internal fun updateAddons(extensions: Map<String, WebExtensionState>) {
        // Uses the extensions passed in rather than rereading the store.
        viewLifecycleOwnerScope.launch {
            addonState.value = webExtensionCache.getAddonMenuItems(activity, extensions, addonIconContainerSizePx)
        }
    }

    /**
     * Must run in init, before registerForStateUpdates, so the flags have real values by the time
     * the first menu is built.
     */
    internal fun registerForStoreUpdates() {
        // Keeps the menu state in sync with the current session
        store.flowScoped(viewLifecycleOwner) { flow ->
            flow.collect { state ->
                val session = state.findCustomTabOrSelectedTab(customTabSessionId)
                // Only TabSessionState has reader state, so custom tabs always report reader mode
                // as unavailable and inactive.
                val readerState = (session as? TabSessionState)?.readerState
                desktopSiteState.value = session?.content?.desktopMode ?: false
                readerModeAvailableState.value = readerState?.readerable ?: false
                readerModeEnabledState.value = readerState?.active ?: false
                isLocalHtmlState.value = session?.content?.url?.startsWith(localHtmlScheme) == true
                // With no session this is false, which hides add-to-home.
                canAddToHomeState.value = isPinningSupported && session != null
                canInstallState.value = session?.content?.webAppManifest != null
                // A null session gives false; otherwise it is true only when the redirect reports
                // an external app for the URL.
                showOpenInAppState.value = session?.let {
                    activity.components.useCases.appLinksUseCases.appLinkRedirect(it.content.url).hasExternalApp()
                } ?: false
            }
        }

        // Refreshes the bookmark and pin state of the current url
        activity.components.core.youBrowserStore.flowScoped(viewLifecycleOwner) { flow ->
            flow.collect {
                // An emission with no current session is skipped, and the last bookmark and pin
                // values are kept.
                val url = getCurrentSession()?.content?.url ?: return@collect
                isBookmarkedJob?.cancel()
                // Both lookups run in sequence in one job, so cancelling it stops whichever has
                // not finished yet.
                isBookmarkedJob = ioScope.launch {
                    updateCurrentUrlIsBookmarked(url)
                    updateIsCurrentUrlPinned(url)
                }
            }
        }
    }

    internal fun registerForStateUpdates() {
        // combine emits only after all three flows have each emitted at least once, then re-emits
        // whenever any one of them changes.
        val menuState = combine(
            snapshotFlow {
                // collectionsEnabled is left false here and replaced from the separate flow in the
                // combine transform.
                MutatingMenuParameters(
                    readerModeAvailable = readerModeAvailableState.value,
                    readerModeEnabled = readerModeEnabledState.value,
                    openInAppAvailable = showOpenInAppState.value,
                    canInstall = canInstallState.value,
                    canAddToHome = canAddToHomeState.value,
                    addons = addonState.value,
                    isUrlPinned = isCurrentUrlPinned.value,
                    collectionsEnabled = false,
                )
            },
            collectionsEnabled,
            snapshotFlow { isLocalHtmlState.value },
        ) { parameters, enabled, isLocalHtml ->
            parameters.copy(collectionsEnabled = enabled) to isLocalHtml
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle).distinctUntilChanged()

        // Example: a normal page where reader mode is available but inactive, with no app link, no
        // manifest, collections on and quit-deletion on, gives new tab, history, downloads, show
        // reader, find, desktop, add to home, save to collection, settings and quit.
        menuState.onEach { (mutating, isLocalHtml) ->
            val menuItems = mutableListOf<YouToolbarMenuItem>()

            // Tracked from the store collector, so the menu is rebuilt whenever this check changes.
            val isSelectedTabNotHTML = !isLocalHtml

            // Go through all browser menu items if user is not on local HTML url
            if (isSelectedTabNotHTML) {
                // New tab
                menuItems.add(newTabItem)
                // History
                menuItems.add(historyItem)
                // Downloads
                menuItems.add(downloadsItem)
                // Reader view item
                if (mutating.readerModeEnabled) {
                    // An active reader view replaces the show item with hide plus customize, so
                    // only one of these two groups appears at a time.
                    menuItems.add(hideReaderView)
                    menuItems.add(customizeReaderView)
                } else if (mutating.readerModeAvailable) {
                    menuItems.add(showReaderView)
                }

                // Open in app item
                if (mutating.openInAppAvailable) {
                    menuItems.add(openInAppItem)
                }
            }
            // Find in page
            menuItems.add(findItem)
            // Desktop mode item
            menuItems.add(desktopItem)

            // Add to home
            if (mutating.canAddToHome) {
                menuItems.add(addToHomeItem)
            }
            // Install to home
            if (mutating.canInstall) {
                menuItems.add(installToHomeItem)
            }

            // Save to collection
            if (mutating.collectionsEnabled) {
                menuItems.add(saveToCollectionsItem)
            }

            // Settings is always present, for local HTML pages too.
            menuItems.add(settingsItem)

            // Quit
            if (settings.shouldDeleteBrowsingDataOnQuit) {
                // The setting is read at rebuild time and is not a tracked input, so a change to
                // it shows only on the next rebuild.
                menuItems.add(quitItem)
            }

            // Each emission publishes a fresh list instead of mutating the old one, so Compose
            // sees a new value.
            menuItemsState.value = menuItems
            // Example: with two add-ons the submenu reads back item, add-on one, add-on two,
            // manager.
            addonMenuItemsState.value = listOf(addonsBackItem) + mutating.addons + addonsManager
        }.launchIn(viewLifecycleOwnerScope)
    }

    /**
     * Hides both the main menu and the submenu, whichever is open.
     */
    fun dismissMenus() {
        menuVisibleState.value = false
        addonMenuVisibleState.value = false
    }
}
