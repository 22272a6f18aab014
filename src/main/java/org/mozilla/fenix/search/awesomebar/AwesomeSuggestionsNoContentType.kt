/*
 * Content-type function that returns null for every suggestion, so none gets a distinct type.
 */
package org.mozilla.fenix.search.awesomebar

import mozilla.components.concept.awesomebar.AwesomeBar

internal object AwesomeSuggestionsNoContentType : (AwesomeBar.Suggestion) -> Any? {
    override fun invoke(suggestion: AwesomeBar.Suggestion): Any? {
        return null
    }
}
