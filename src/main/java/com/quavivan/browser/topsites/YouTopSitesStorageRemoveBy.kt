/*
 * Removes a top site from wherever it lives: pinned storage for default and pinned sites, history
 * visits for frecent ones.
 */
package com.quavivan.browser.topsites

import mozilla.components.feature.top.sites.TopSite

class YouTopSitesStorageRemoveBy(val topSite: TopSite, val storage: YouTopSitesStorage) {
    suspend fun perform() {
        // A site of any other kind matches no branch, and nothing is removed.
        when {
            topSite is TopSite.Default || topSite is TopSite.Pinned -> {
                storage.diskStorage.removePinnedSite(topSite)
            }

            topSite is TopSite.Frecent -> {
                storage.historyStorage.deleteVisitsFor(topSite.url)
            }
        }
    }

}
