package com.quavivan.browser.topsites

import java.util.LinkedList

import mozilla.components.feature.top.sites.PinnedSiteStorage
import mozilla.components.feature.top.sites.TopSite

    /**
     * Re-pins every site up to the last pinned or default one in [sitesOrder], keeping their order,
     * and returns the remaining sites followed by the newly pinned ones.
     */
    suspend fun PinnedSiteStorage.updateOrder(sitesOrder: List<TopSite>): List<TopSite>{
        var firstPinnedIndex = sitesOrder.lastIndex
        val defaultsToAdd = LinkedList<TopSite>()
        val pinnedToDelete = LinkedList<TopSite>()

        // Skip trailing sites that are neither pinned nor default
        while (firstPinnedIndex >= 0 && sitesOrder[firstPinnedIndex] !is TopSite.Default && sitesOrder[firstPinnedIndex] !is TopSite.Pinned)
            firstPinnedIndex--
        while (firstPinnedIndex >= 0)
            // Everything from index 0 through the last pinned or default site is taken, even
            // unpinned sites in between. E.g. [Pinned A, Frecent B, Default C, Frecent D] returns
            // [D, Pinned A, Pinned B, Default C].
            defaultsToAdd.addFirst(sitesOrder[firstPinnedIndex--])
        // Every stored pinned site is removed first, so only the re-added ones remain.
        getPinnedSites().forEach {
            removePinnedSite(it)
        }
        defaultsToAdd.forEach {
            // Any site that is not Default is re-added as Pinned.
            val isDefault = it is TopSite.Default
            val id = addAllPinnedSites(listOf(Pair(it.title ?: "",it.url)), isDefault).first()
            val block: (Long) -> TopSite = if (isDefault)
                { _ -> TopSite.Default(id,it.title,it.url, createdAt = it.createdAt)}
            else
                { _ -> TopSite.Pinned(id,it.title,it.url,createdAt = it.createdAt)}
            pinnedToDelete.add(block(id))
        }
        return sitesOrder.subList(defaultsToAdd.size,sitesOrder.size) + pinnedToDelete
    }
