/*
 * Removes the current tab's URL from the stored top sites, then shows a confirmation snackbar on
 * the main thread. The snackbar is shown even when there is no URL or no stored site.
 */
package com.quavivan.browser.toolbarV2.component

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class RemoveFromTopSites(
    private val menu: BrowserMenu,
) {

    suspend operator fun invoke() {
        menu.currentSession?.content?.url?.let { url ->
            val storedSite = menu.topSitesStorage.getSiteForUrl(url)
            if (storedSite != null) {
                val removalJob = menu.ioScope.launch {
                    RemoveSiteJob(menu, storedSite).invoke()
                }

                // Waiting here keeps the snackbar from appearing before the removal finishes.
                removalJob.join()
            }
        }
        withContext(Dispatchers.Main) {
            ShowRemovedSnackbar(menu).invoke()
        }
    }
}
