/*
 * Copies each emitted autocomplete suggestion into the URL bar's suggestion state. A null emission
 * clears any suggestion already shown.
 */
package org.mozilla.fenix.search

import kotlinx.coroutines.flow.FlowCollector

internal class UrlBarSuggestionCollector(private val fragment: SearchDialogFragment) :
    FlowCollector<String?> {

        override suspend fun emit(value: String?) {
            // Both branches write the emitted value, so null resets the state to null.
            if (value != null) {
                fragment.urlBar.autocompleteSuggestionState.value = value
            } else {
                fragment.urlBar.autocompleteSuggestionState.value = null
            }
        }
}
