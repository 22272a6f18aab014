/*
 * Maps a list index to a content type by fetching that suggestion and passing it to contentType;
 * an out-of-range index throws from the list lookup.
 */
package org.mozilla.fenix.search.awesomebar

import mozilla.components.concept.awesomebar.AwesomeBar

internal class AwesomeSuggestionContentTypeAt(
    private val items: List<AwesomeBar.Suggestion>,
    private val contentType: AwesomeSuggestionsNoContentType,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val suggestion = items[index]
        return contentType(suggestion)
    }
}
