/*
 * Feeds each autocomplete suggestion that the fragment emits into the URL bar's suggestion state.
 */
package org.mozilla.fenix.search

internal class AutocompleteSuggestionObserver(private val fragment: SearchDialogFragment) {

    suspend fun observe() {
        fragment.autocompleteSuggestionState.collect(UrlBarSuggestionCollector(fragment))
    }
}
