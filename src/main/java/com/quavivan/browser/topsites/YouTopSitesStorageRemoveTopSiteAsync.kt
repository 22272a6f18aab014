/*
 * Wraps a remove request, and perform posts a Remove action carrying the site and the success
 * deferred to the storage's actor.
 */
package com.quavivan.browser.topsites

import kotlinx.coroutines.CompletableDeferred
import mozilla.components.feature.top.sites.TopSite

class YouTopSitesStorageRemoveTopSiteAsync(val storage: YouTopSitesStorage,
                                           val topSite: TopSite,
                                           val success: CompletableDeferred<Boolean>) {

    suspend fun perform() = storage.actor.send(YouTopSitesStorage.TopSiteAction.Remove(topSite, success))
}
