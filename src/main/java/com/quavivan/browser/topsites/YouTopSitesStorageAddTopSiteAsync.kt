/*
 * Bundles the title, url, default flag and completion for a new top site, and perform posts them
 * to the storage's actor as a single Add action.
 */
package com.quavivan.browser.topsites

import kotlinx.coroutines.CompletableDeferred

class YouTopSitesStorageAddTopSiteAsync(val storage: YouTopSitesStorage,
                                        val title: String,
                                        val url: String,
                                        val isDefault: Boolean,
                                        val completion: CompletableDeferred<Unit>) {

    /**
     * The completion deferred travels inside the action unchanged, so nothing here completes it.
     */
    suspend fun perform() = storage.actor.send(YouTopSitesStorage.TopSiteAction.Add(title, url, isDefault, completion))
}
