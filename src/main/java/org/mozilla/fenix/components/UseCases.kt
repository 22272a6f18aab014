/*
 * Each group holds the store or storage passed in. searchUseCases reuses the same tabsUseCases and
 * sessionUseCases instances, so reading it first builds those two if they don't exist yet.
 */
package org.mozilla.fenix.components

import android.content.Context
import com.quavivan.browser.bookmarks.YouBookmarkStorage
import com.quavivan.browser.topsites.YouTopSitesStorage
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.feature.app.links.AppLinksUseCases
import mozilla.components.feature.pwa.WebAppUseCases
import mozilla.components.feature.search.SearchUseCases
import mozilla.components.feature.session.SessionUseCases
import mozilla.components.feature.tabs.TabsUseCases
import mozilla.components.feature.top.sites.TopSitesUseCases
import org.mozilla.fenix.components.bookmarks.BookmarksUseCase

/**
 * The use cases the browser's screens call, grouped by what they act on. Each group is built on
 * first use.
 */
class UseCases(
    private val context: Context,
    private val store: BrowserStore,
    private val topSitesStorage: YouTopSitesStorage,
    private val bookmarksStorage: YouBookmarkStorage,
) {
    val tabsUseCases by lazy { TabsUseCases(store) }

    val sessionUseCases by lazy { SessionUseCases(store) }

    val searchUseCases by lazy { SearchUseCases(store, tabsUseCases, sessionUseCases) }

    /**
     * Passes the application context, so the given context, which may be an activity, is not kept
     * alive.
     */
    val appLinksUseCases by lazy { AppLinksUseCases(context.applicationContext) }

    /**
     * Unlike appLinksUseCases, this receives the given context as is.
     */
    val webAppUseCases by lazy { WebAppUseCases(context, store) }

    /**
     * Both storage-backed groups wrap the storages handed to the constructor.
     */
    val topSitesUseCase by lazy { TopSitesUseCases(topSitesStorage) }

    val bookmarksUseCases by lazy { BookmarksUseCase(bookmarksStorage) }
}
