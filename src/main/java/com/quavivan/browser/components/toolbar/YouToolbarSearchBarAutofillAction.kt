/*
 * Bundles a suggestion with its autofill callback as a no-argument action. Each time it is
 * invoked, it passes the same stored suggestion to the callback.
 */
package com.quavivan.browser.components.toolbar

internal class YouToolbarSearchBarAutofillAction(
    autofillSuggestion: (String) -> Unit,
    autocompleteSuggestion: String,
) : () -> Unit {
    private val autofillSuggestion = autofillSuggestion
    private val autocompleteSuggestion = autocompleteSuggestion

    override fun invoke() {
        autofillSuggestion(autocompleteSuggestion)
    }
}
