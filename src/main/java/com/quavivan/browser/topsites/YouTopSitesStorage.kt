/*
 * Keeps an in-memory list of top sites (pinned, default and frecent) in a state flow, and keeps
 * disk storage in step with it. Most public calls launch a coroutine on the scope that sends a
 * TopSiteAction message to an actor, so changes are queued rather than run on the caller's thread.
 * The internal handlers read and replace the whole cached list, write pinned sites through the
 * pinned-site storage and query history for frecent entries. Frecent lookups happen only once
 * isHistoryReady is true and the settings allow them. Observers get onStorageUpdated after adds
 * and removals.
 */
package com.quavivan.browser.topsites

import android.content.Context
import com.quavivan.browser.home.YouDefaultSite
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import mozilla.components.concept.storage.HistoryStorage
import mozilla.components.feature.top.sites.PinnedSiteStorage
import mozilla.components.feature.top.sites.TopSite
import mozilla.components.feature.top.sites.TopSitesFrecencyConfig
import mozilla.components.feature.top.sites.TopSitesStorage
import mozilla.components.feature.top.sites.ext.hasUrl
import mozilla.components.feature.top.sites.ext.toTopSite
import mozilla.components.support.base.observer.Observable
import mozilla.components.support.base.observer.ObserverRegistry
import mozilla.components.support.ktx.kotlin.getRepresentativeSnippet
import org.mozilla.fenix.utils.Settings

/**
 * Both storages arrive as Lazy values and are read through delegated properties, so neither is
 * built until a handler first touches it.
 */
class YouTopSitesStorage(
    lazyDiskStorage: Lazy<PinnedSiteStorage>,
    lazyHistoryStorage: Lazy<HistoryStorage>,
    private val settings: Settings,
    internal val defaultFetchCount: Int,
    internal val defaultFrecencyConfig: TopSitesFrecencyConfig?,
    private val coroutineContext: CoroutineContext = Dispatchers.IO
) : Observable<TopSitesStorage.Observer> by ObserverRegistry(), TopSitesStorage {

    /**
     * This is public and mutable; while it is false, fetch and refreshFrecent skip the history
     * query and produce no frecent sites.
     */
    var isHistoryReady = false
    /**
     * All launched work and the actor run in this scope, on the IO dispatcher unless another
     * context is passed.
     */
    val scope = CoroutineScope(coroutineContext)
    /**
     * Each change assigns a whole new list instead of mutating the old one, so collectors of state
     * see a new value per change.
     */
    internal val cache = MutableStateFlow(emptyList<TopSite>())

    internal val diskStorage by lazyDiskStorage
    internal val historyStorage by lazyHistoryStorage

    val state = cache.asStateFlow()
    /**
     * This must be declared after scope, because property initializers run in order: the actor
     * starts at construction and reads scope, which would still be null if it were declared later.
     */
    internal val actor =
        this.scope.actor<TopSiteAction> { topSitesActorBlock(this@YouTopSitesStorage) }

    /**
     * Matches by exact, case-sensitive string against the cached list and returns the first hit or
     * null; disk is not consulted.
     */
    fun getSiteForUrl(url: String): TopSite? {
        return cache.value.find { it.url == url }
    }

    /**
     * Whether a cached site has exactly [url].
     */
    fun isPinned(url: String): Boolean = getSiteForUrl(url) != null

    /**
     * Queues a fetch of the default count, which looks the frecent sites up again.
     */
    fun refreshFrecent() {
        scope.launch { YouTopSitesStorageRefreshFrecent(this@YouTopSitesStorage, CompletableDeferred()).perform() }
    }

    /**
     * Queues a swap of the cached sites at the two indexes, as a drag passes one over the other.
     */
    fun swapItems(originIndex: Int, destinationIndex: Int) {
        // No completion handle is passed, so the caller cannot wait for the swap.
        scope.launch { actor.send(TopSiteAction.Swap(originIndex, destinationIndex, null)) }
    }

    /**
     * Queues a write of the cached order to disk, once a drag ends.
     */
    fun syncReorder() {
        scope.launch { actor.send(TopSiteAction.Sync()) }
    }

    /**
     * Once history is ready, fetches the sites with the default count and frecency.
     */
    suspend fun onHistoryStorageLoaded(storage: YouTopSitesStorage, completion: CompletableDeferred<Unit>) =
        YouTopSitesStorageOnHistoryStorageLoaded(storage, completion).perform()

    /**
     * Adds the given default sites, then fetches; [completion] completes once the fetch is done.
     */
    suspend fun warmUpTopSitesStorage(
        defaultTopSitesToAdd: List<YouDefaultSite>,
        storage: YouTopSitesStorage,
        completion: CompletableDeferred<Unit>,
        application: Context,
    ) = storage.warmUpBlock(defaultTopSitesToAdd, completion, application)

    override fun addTopSite(title: String, url: String, isDefault: Boolean) {
        // The handle is local and never returned, so the caller cannot wait for the add.
        val completionHandle = CompletableDeferred<Unit>()
        scope.launch {
            actor.send(
                TopSiteAction.Add(
                    title = title,
                    url = url,
                    isDefault = isDefault,
                    completionHandle = completionHandle
                )
            )
        }
    }

    /**
     * Runs directly on the caller's thread rather than through the actor. Example: with a cached
     * [A, B, A'] and a predicate that matches A and A', only A is removed, the cache becomes [B,
     * A'] and deferred gets true. With no match, the cache is left as it is and deferred gets
     * false.
     */
    fun removeBy(deferred: CompletableDeferred<Boolean>?, predicate: (TopSite) -> Boolean) {
        val current = cache.value
        val updated = current.toMutableList()
        var topSite: TopSite? = null
        var hasChanged = false
        // Remove only the first site that matches.
        for ((index, site) in current.withIndex()) {
            if (predicate(site)) {
                topSite = updated.removeAt(index)
                hasChanged = true
                break
            }
        }
        if (hasChanged) {
            cache.value = updated
        }
        deferred?.complete(hasChanged)
        // The disk delete is launched after the cache and deferred are already updated, so a
        // caller awaiting deferred can resume before the site is removed from disk.
        scope.launch {
            topSite?.let { diskStorage.removePinnedSite(it) }
        }
        notifyObservers { onStorageUpdated() }
    }

    override fun removeTopSite(topSite: TopSite) {
        val successful = CompletableDeferred<Boolean>()
        scope.launch {
            actor.send(
                TopSiteAction.Remove(
                    topSite = topSite,
                    successful = successful
                )
            )
        }
    }

    internal suspend fun add(action: TopSiteAction.Add) {
        val site = action.title to action.url
        // Inserts the single pair and uses the first returned id as the id of the cached entry.
        val id = diskStorage.addAllPinnedSites(listOf(site), false).first()
        cache.value = cache.value + TopSite.Pinned(
            id = id,
            title = site.first,
            url = site.second,
            createdAt = System.currentTimeMillis()
        )
        action.completionHandle?.complete(Unit)
        notifyObservers { onStorageUpdated() }
    }

    internal suspend fun addDefaults(action: TopSiteAction.AddDefaults) {
        val ids = diskStorage.addAllPinnedSites(action.sites, true)
        // zip pairs each site with the id at the same position and stops at the shorter list, so
        // if fewer ids come back, the trailing sites are not cached.
        cache.value = cache.value + action.sites.zip(ids).map { (site, id) ->
            TopSite.Default(
                id = id,
                title = site.first,
                url = site.second,
                createdAt = System.currentTimeMillis()
            )
        }
        action.completionHandle?.complete(Unit)
        notifyObservers { onStorageUpdated() }
    }

    internal suspend fun fetch(action: TopSiteAction.Fetch) {
        // Cuts the cache to action.count and keeps its non-frecent part; older frecent entries are
        // dropped and looked up again below.
        val topSites = cache.value.take(action.count)
        var pinnedSites = topSites.filter { it !is TopSite.Frecent }
        cache.value = topSites
        val hasCachedSites = topSites.isNotEmpty()
        // With an empty cache, pinnedSites is taken from the disk load below.
        if (!hasCachedSites) {
            // Nothing cached yet, load the pinned sites from disk.
            cache.value = diskStorage.getPinnedSites()
            pinnedSites = cache.value
            // Completion fires here, before frecent sites are appended, so anyone waiting on the
            // first load sees only the disk sites.
            action.completionHandle?.complete(Unit)
        }
        // Example: a count of 8 with 5 pinned sites asks history for 3; with 8 or more pinned
        // sites the result is 0 or less and the lookup is skipped.
        val numSitesRequired = action.count - pinnedSites.size
        val frecencyConfig = action.frecencyConfig
        val frecencyThreshold = frecencyConfig?.frecencyTresholdOption
        val frecentSites: List<TopSite> =
            if (!settings.showTopFrecentSites || frecencyConfig == null || frecencyThreshold == null ||
                !isHistoryReady || numSitesRequired <= 0
            ) {
                emptyList()
            } else {
                // A history site is dropped if a pinned site has the same url, or the same
                // representative snippet ignoring case, or if the config's frecencyFilter rejects
                // it; when there is no filter, the site is kept.
                historyStorage.getTopFrecentSites(numSitesRequired, frecencyThreshold)
                    .mapIndexed { index, info ->
                        // Frecent sites get descending ids starting at Long.MAX_VALUE.
                        (info.toTopSite() as TopSite.Frecent).copy(id = Long.MAX_VALUE - index)
                    }
                    .filter { site ->
                        !pinnedSites.hasUrl(site.url) &&
                            pinnedSites.none {
                                it.url.getRepresentativeSnippet()
                                    .equals(site.url.getRepresentativeSnippet(), ignoreCase = true)
                            } &&
                            (frecencyConfig.frecencyFilter?.invoke(site) ?: true)
                    }
            }
        // On the first load, the disk list stays as loaded and frecent sites are appended after
        // it; otherwise pinned sites come first and the new frecent sites replace the old ones.
        if (!hasCachedSites) {
            cache.value = cache.value + frecentSites
        } else {
            cache.value = pinnedSites + frecentSites
            action.completionHandle?.complete(Unit)
        }
    }

    internal suspend fun refreshFrecent(action: TopSiteAction.RefreshFrecent) {
        // partition puts matching items in the first list, so frecent entries land in
        // oldFrecentSites and all others in pinnedSites.
        val (oldFrecentSites, pinnedSites) = cache.value.take(action.count).partition { it is TopSite.Frecent }
        val numSitesRequired = action.count - pinnedSites.size
        val frecencyThreshold = action.frecencyConfig?.frecencyTresholdOption
        val frecentSites: List<TopSite> =
            if (!settings.showTopFrecentSites || frecencyThreshold == null ||
                !isHistoryReady || numSitesRequired <= 0
            ) {
                emptyList()
            } else {
                // Unlike fetch, only exact url matches against pinned sites are filtered out;
                // representative snippets and frecencyFilter are not checked.
                historyStorage.getTopFrecentSites(numSitesRequired, frecencyThreshold)
                    .mapIndexed { index, info ->
                        (info.toTopSite() as TopSite.Frecent).copy(id = Long.MAX_VALUE - index)
                    }
                    .filter { site -> !pinnedSites.hasUrl(site.url) }
            }
        // Sites are compared as title and url pairs, ignoring ids. Example: old {A, B} and new {A,
        // C} differ by B, so the cache is rebuilt; old {A} and new {A, C} leave nothing in the
        // difference, so C is not added.
        val oldSites = oldFrecentSites.map { it.title to it.url }.toSet()
        val newSites = frecentSites.map { it.title to it.url }.toSet()
        // Only update the cache when some of the old frecent sites are gone.
        if ((oldSites - newSites).isNotEmpty()) {
            cache.value = pinnedSites + frecentSites
        }
        // Completes whether or not the cache changed.
        action.completionHandle?.complete(Unit)
    }

    internal suspend fun sync(action: TopSiteAction.Sync) {
        val topSites = cache.value
        // The cache takes the list that updateOrder returns in place of its own.
        cache.value = diskStorage.updateOrder(topSites)
        action.completionHandle?.complete(Unit)
    }

    /**
     * These are the messages for each queued request; the optional CompletableDeferred on each one
     * lets a sender wait for the action, or learn whether it succeeded.
     */
    sealed interface TopSiteAction {
        data class Sync(
            val completionHandle: CompletableDeferred<Unit>? = null
        ) : TopSiteAction

        data class Add(
            val title: String,
            val url: String,
            val isDefault: Boolean = false,
            val completionHandle: CompletableDeferred<Unit>?
        ) : TopSiteAction

        data class AddDefaults(
            val sites: List<Pair<String, String>>,
            val completionHandle: CompletableDeferred<Unit>? = null
        ) : TopSiteAction

        data class Remove(
            val topSite: TopSite,
            val successful: CompletableDeferred<Boolean>?
        ) : TopSiteAction

        data class Update(
            val topSite: TopSite,
            val title: String,
            val url: String,
            val successful: CompletableDeferred<Boolean>?
        ) : TopSiteAction

        data class RemoveByUrl(
            val url: String?,
            val successful: CompletableDeferred<Boolean>?
        ) : TopSiteAction

        data class Swap(
            val originIndex: Int,
            val destinationIndex: Int,
            val completionHandle: CompletableDeferred<Unit>?
        ) : TopSiteAction

        data class Fetch(
            val count: Int,
            val frecencyConfig: TopSitesFrecencyConfig?,
            val completionHandle: CompletableDeferred<Unit>?
        ) : TopSiteAction

        data class RefreshFrecent(
            val count: Int,
            val frecencyConfig: TopSitesFrecencyConfig?,
            val completionHandle: CompletableDeferred<Unit>?
        ) : TopSiteAction
    }
}
