/*
 * Implements the tabs tray's NavigationInteractor with callbacks and collaborators that the tray
 * supplies. dismissTabTrayAndNavigateHome is exposed directly as the interface property, and
 * dismissing the tray runs two of the supplied callbacks in a fixed order.
 */
package org.mozilla.fenix.tabstray

import android.content.Context
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineDispatcher
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.service.fxa.manager.FxaAccountManager
import org.mozilla.fenix.HomeActivity
import org.mozilla.fenix.components.TabCollectionStorage
import org.mozilla.fenix.components.bookmarks.BookmarksUseCase

/**
 * The tabs tray's [NavigationInteractor]: dismissing leaves select mode and closes the tray.
 */
@Suppress("LongParameterList")
class DefaultNavigationInteractor(
    private val context: Context,
    private val activity: HomeActivity,
    private val browserStore: BrowserStore,
    private val navController: NavController,
    private val dismissTabTray: () -> Unit,
    override val dismissTabTrayAndNavigateHome: (String) -> Unit,
    private val bookmarksUseCases: BookmarksUseCase,
    private val exitTabSelection: () -> Unit,
    private val tabCollectionStorage: TabCollectionStorage,
    private val showCollectionSnackbar: (tabSize: Int, isNewCollection: Boolean, collectionId: Long?) -> Unit,
    private val showBookmarkSnackbar: (tabSize: Int) -> Unit,
    private val showCancelledDownloadWarning: (downloadCount: Int, tabId: String?, source: String?) -> Unit,
    private val accountManager: FxaAccountManager,
    private val ioDispatcher: CoroutineDispatcher,
) : NavigationInteractor {

    /**
     * Selection mode is left first and the tray is dismissed second, so the tray never closes with
     * select mode still active.
     */
    override fun onTabTrayDismissed() {
        exitTabSelection()
        dismissTabTray()
    }
}
