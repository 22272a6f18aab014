/*
 * Builds the rows of a lazy home list in a fixed order: a favorites row, a top-sites customization
 * menu, an ask-with-AI header, then one row per AI suggestion. The class is a function on
 * LazyListScope, so an instance can be passed wherever list content is expected.
 */
package org.mozilla.fenix.home

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import mozilla.components.feature.top.sites.TopSite
import org.mozilla.fenix.home.suggestions.model.AskWithAISuggestion

class HomeFragmentAiSuggestionsLazyContent(
    private val textTertiary: Color,
    private val topSites: State<List<TopSite>>,
    private val fragment: HomeFragment,
    private val aiSuggestions: State<List<AskWithAISuggestion>>
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.item {
            HomeFragmentFavoritesItem(
                textTertiary = textTertiary,
                topSites = topSites,
                homeFragment = fragment
            )(this)
        }

        scope.item {
            TopSitesCustomizationMenu()
        }

        scope.item {
            HomeFragmentAskWithAiHeader(
                textTertiary = textTertiary,
                aiSuggestions = aiSuggestions
            )(this)
        }

        // The list is read once, so the row count and every per-index row use the same snapshot.
        val suggestions = aiSuggestions.value
        // A null key means the rows are keyed by position.
        scope.items(
            suggestions.size,
            null,
            HomeFragmentItemsIndexed(suggestions) { null },
        ) { index -> HomeFragmentAskWithAiItems(suggestions, fragment)(this, index) }
    }
}
