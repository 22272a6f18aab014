/*
 * Sends the storage's actor a Fetch action built from the storage's default count, its default
 * frecency config and the given completion.
 */
package com.quavivan.browser.topsites

import kotlinx.coroutines.CompletableDeferred

class YouTopSitesStorageOnHistoryStorageLoaded(val storage: YouTopSitesStorage, val completion: CompletableDeferred<Unit>){

    suspend fun perform() {
        storage.actor.send(YouTopSitesStorage.TopSiteAction.Fetch(storage.defaultFetchCount, storage.defaultFrecencyConfig, completion))
    }
}
