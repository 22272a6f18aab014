/*
 * Sends the same Fetch action as YouTopSitesStorageOnHistoryStorageLoaded: default count, default
 * frecency config and the caller's completion.
 */
package com.quavivan.browser.topsites

import kotlinx.coroutines.CompletableDeferred

class YouTopSitesStorageRefreshFrecent(val storage: YouTopSitesStorage, val completion: CompletableDeferred<Unit>) {

    suspend fun perform() {
        storage.actor.send(YouTopSitesStorage.TopSiteAction.Fetch(storage.defaultFetchCount, storage.defaultFrecencyConfig, completion))
    }
}
