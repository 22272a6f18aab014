/*
 * Builds a string key from the group, provider and suggestion ids joined by colons.
 */
package org.mozilla.fenix.search.awesomebar

import mozilla.components.concept.awesomebar.AwesomeBar

internal class AwesomeSuggestionKey(
    private val group: AwesomeBar.SuggestionProviderGroup,
) : (AwesomeBar.Suggestion) -> Any {
    /**
     * Example: ids "g", "p" and "s" give "g:p:s".
     */
    override fun invoke(suggestion: AwesomeBar.Suggestion): Any = "${group.id}:${suggestion.provider.id}:${suggestion.id}"
}
