/*
 * Turns a per-item content-type function into an index-based one. It looks up items[index] and
 * returns contentType for it; an index outside the list throws.
 */
package org.mozilla.fenix.home

import org.mozilla.fenix.home.suggestions.model.AskWithAISuggestion

class HomeFragmentItemsIndexed(private val items: List<AskWithAISuggestion>, private val contentType: (AskWithAISuggestion) -> Any?) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return contentType(item)
    }
}
