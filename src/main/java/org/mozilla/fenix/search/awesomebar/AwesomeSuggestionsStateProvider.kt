/*
 * Supplies suggestions by reading fetcher.state's current value on each call, so callers get the
 * latest map rather than a snapshot taken at construction.
 */
package org.mozilla.fenix.search.awesomebar

import mozilla.components.concept.awesomebar.AwesomeBar

internal class AwesomeSuggestionsStateProvider(
    private val fetcher: AwesomeSuggestionFetcher,
) : () -> Map<AwesomeBar.SuggestionProviderGroup, List<AwesomeBar.Suggestion>> {
    override fun invoke(): Map<AwesomeBar.SuggestionProviderGroup, List<AwesomeBar.Suggestion>> = fetcher.state.value
}
