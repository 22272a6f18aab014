/*
 * Turns each change of the add-on search query in a browser-state flow into an adapter update. A
 * shared flag can skip the first value, a null query leaves search mode and restores the cached
 * add-ons, and any other query fetches relevance-sorted results, stores them on the search state,
 * then shows them.
 */
package org.mozilla.fenix.addons

import com.quavivan.browser.addon.AddonManagerSearchState
import com.quavivan.browser.addon.YouAddonManager
import com.quavivan.browser.addon.YouAddonManagerAdapter
import com.quavivan.browser.addon.YouAddonProvider
import com.quavivan.browser.store.YouBrowserState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map

/**
 * A [Flow] collector for the search query used to dynamically search and filter add-ons based on user input.
 */
class AddonsManagementFragmentSearchCollector(
    private val ignoreFirst: Ref.BooleanRef,
    private val adapter: YouAddonManagerAdapter,
    private val manager: YouAddonManager,
    private val state: AddonManagerSearchState
) {
    suspend operator fun invoke(it: Flow<YouBrowserState>) {
        // Only query changes pass, so state updates that leave addonSearchQuery equal start no
        // search.
        it.distinctUntilChangedBy { state ->
            state.addonSearchQuery
        }.map { state ->
                state.addonSearchQuery
            }.collect { query ->
                if (ignoreFirst.element) {
                    // Cleared here so the skip happens once; the flag is a shared reference, so
                    // its holder also sees false afterward.
                    ignoreFirst.element = false
                    return@collect
                }

                if (query == null) {
                    adapter.searchMode = false
                    adapter.updateAddons(adapter.addonsMap.values.toList())
                    return@collect
                }

                adapter.searchMode = true

                val sort = listOf(YouAddonProvider.SortOption.Relevance)
                val result = manager.getAddons(sort, query)

                state.lastSearchQuery = query
                state.lastSearchResults = result

                adapter.updateAddons(result)
            }
    }
}
