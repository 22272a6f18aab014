/*
 * Maps a list index to a key by fetching that suggestion and applying the given
 * AwesomeSuggestionKey.
 */
package org.mozilla.fenix.search.awesomebar

import mozilla.components.concept.awesomebar.AwesomeBar

internal class AwesomeSuggestionKeyAt(
    private val items: List<AwesomeBar.Suggestion>,
    private val key: AwesomeSuggestionKey,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        val suggestion = items[index]
        return key(suggestion)
    }
}
