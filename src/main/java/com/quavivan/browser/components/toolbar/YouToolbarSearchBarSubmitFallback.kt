/*
 * Submits the search on a keyboard action: the suggestion when it exists and is not hidden,
 * otherwise the text fixed at construction. Only the hidden flag is read at call time, and the
 * scope argument is unused.
 */
package com.quavivan.browser.components.toolbar

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState

internal class YouToolbarSearchBarSubmitFallback(
    onSubmit: (String) -> Unit,
    text: String,
    autocompleteSuggestion: String?,
    autocompletionHidden: MutableState<Boolean>,
) : (KeyboardActionScope) -> Unit {
    private val onSubmit = onSubmit
    private val text = text
    private val autocompleteSuggestion = autocompleteSuggestion
    private val autocompletionHidden = autocompletionHidden

    override fun invoke(scope: KeyboardActionScope) {
        onSubmit(
            autocompleteSuggestion?.takeUnless { autocompletionHidden.value } ?: text,
        )
    }
}
