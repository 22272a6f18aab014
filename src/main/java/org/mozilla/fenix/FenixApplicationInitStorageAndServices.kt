/*
 * Seeds the default top sites once, then starts warming up top-sites and bookmarks storage. A
 * settings flag decides whether the default list or an empty list goes to the top-sites warm-up.
 * That warm-up is launched in the storage's own scope and not awaited, so the bookmarks warm-up
 * can start before it finishes.
 */
package org.mozilla.fenix

import com.quavivan.browser.home.YouDefaultSite
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import org.mozilla.fenix.ext.settings

internal suspend fun initStorageAndServices(application: FenixApplication) {
    // Populate default top sites only if they have never been added before.
    val popupTopSitesToAdd = if (!application.settings().defaultTopSitesAdded) {
        val sitesToAdd = listOf(
            YouDefaultSite.You,
            YouDefaultSite.Amazon,
            YouDefaultSite.Facebook,
            YouDefaultSite.YouTube,
            YouDefaultSite.Wikipedia,
            YouDefaultSite.X,
            YouDefaultSite.ESPN,
            YouDefaultSite.Reddit,
        )
        // The flag is set here, before any warm-up runs, so every later call passes an empty list.
        application.settings().defaultTopSitesAdded = true
        sitesToAdd
    } else {
        emptyList()
    }

    application.components.core.youTopSitesStorage.run {
        val deferredInit = CompletableDeferred<Unit>()
        scope.launch {
            warmUpTopSitesStorage(popupTopSitesToAdd, this@run, deferredInit, application = application)
        }
    }

    application.components.core.youBookmarksStorage.warmUp()
}
