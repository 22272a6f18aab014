/*
 * Reads top-site actions from an actor channel and handles each one before taking the next, so
 * changes to the shared cache apply in the order they were sent. Most actions are passed straight
 * to storage methods. Update and Swap change the cache here. Update replaces the cached list,
 * starts the disk write in a separate coroutine and then notifies observers, so observers may be
 * told before that write finishes.
 */
package com.quavivan.browser.topsites

import com.quavivan.browser.utils.notifyingFindAndReplace
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.launch
import mozilla.components.feature.top.sites.TopSite

internal suspend fun ActorScope<YouTopSitesStorage.TopSiteAction>.topSitesActorBlock(storage: YouTopSitesStorage) {
    for (action in channel) {
        when (action) {
            is YouTopSitesStorage.TopSiteAction.Fetch -> storage.fetch(action)
            is YouTopSitesStorage.TopSiteAction.Add -> storage.add(action)
            is YouTopSitesStorage.TopSiteAction.AddDefaults -> storage.addDefaults(action)
            is YouTopSitesStorage.TopSiteAction.Remove -> {
                val successCallback = YouTopSitesStorageRemoveMatch(action)
                storage.removeBy(action.successful, successCallback)
            }

            is YouTopSitesStorage.TopSiteAction.RemoveByUrl -> {
                val successCallback = YouTopSitesStorageRemoveByUrlMatch(action)
                // RemoveByUrl passes null as the first argument, where Remove passes its own
                // success value.
                storage.removeBy(null, successCallback)
            }

            is YouTopSitesStorage.TopSiteAction.Update -> {
                // Only sites whose id matches are rebuilt. A default site keeps its type with the
                // new title and url. A pinned or frecent site becomes pinned with the same id and
                // createdAt, so editing a frecent site pins it. The second part of the returned
                // pair is ignored.
                val (updatedSites, _) = storage.cache.value.notifyingFindAndReplace({ id == action.topSite.id }) {
                    when (this) {
                        is TopSite.Default -> copy(title = action.title, url = action.url)

                        is TopSite.Pinned,
                        is TopSite.Frecent,
                        -> TopSite.Pinned(id, action.title, action.url, createdAt)
                    }
                }
                storage.cache.value = updatedSites

                // Launched, not awaited, so the actor loop can move on to the next action without
                // waiting on disk.
                storage.scope.launch {
                    storage.diskStorage.updatePinnedSite(action.topSite, action.title, action.url)
                }

                storage.notifyObservers {
                    onStorageUpdated()
                }
            }

            is YouTopSitesStorage.TopSiteAction.Sync -> storage.sync(action)

            // Swaps the cached sites at the two indexes.
            is YouTopSitesStorage.TopSiteAction.Swap -> {
                storage.cache.value = storage.cache.value.toMutableList().apply {
                    // [A, B, C] with indexes 0 and 1 becomes [B, A, C]. An index outside the list
                    // throws.
                    java.util.Collections.swap(this, action.originIndex, action.destinationIndex)
                }
            }

            is YouTopSitesStorage.TopSiteAction.RefreshFrecent -> storage.refreshFrecent(action)
        }
    }
}
