/*
 * Composable function object that renders the suggestion at a given index as AwesomeSuggestion
 * with the current query.
 */
package org.mozilla.fenix.search.awesomebar

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import mozilla.components.concept.awesomebar.AwesomeBar

internal class AwesomeSuggestionItemContent(
    private val items: List<AwesomeBar.Suggestion>,
    private val query: String,
    private val onSuggestionClicked: (AwesomeBar.Suggestion) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        val suggestion = items[index]
        // The click lambda captures this suggestion, so onSuggestionClicked receives the tapped
        // item rather than doing a later index lookup.
        AwesomeSuggestion(query, suggestion) { onSuggestionClicked(suggestion) }
    }
}
