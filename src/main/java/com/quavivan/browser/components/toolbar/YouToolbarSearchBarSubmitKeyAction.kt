/*
 * Handles a keyboard action by submitting the search from a TextFieldValue captured at
 * construction. Its choice between the suggestion and the typed text depends on the hidden flag as
 * it stands at call time.
 */
package com.quavivan.browser.components.toolbar

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class YouToolbarSearchBarSubmitKeyAction(
    onSubmit: (String) -> Unit,
    textState: TextFieldValue,
    autocompleteSuggestion: String?,
    autocompletionHidden: MutableState<Boolean>,
) : (KeyboardActionScope) -> Unit {
    private val onSubmit = onSubmit
    private val textState = textState
    private val autocompleteSuggestion = autocompleteSuggestion
    private val autocompletionHidden = autocompletionHidden

    override fun invoke(scope: KeyboardActionScope) {
        // Only the plain characters are taken; the selection, composition range and styling of the
        // field value play no part.
        val typed = textState.annotatedString.text
        // A visible suggestion is submitted in place of the typed text.
        val text = autocompleteSuggestion?.takeUnless { autocompletionHidden.value } ?: typed
        // For example, with "qua" typed and the suggestion "quavivan.com" not hidden, the
        // suggestion is submitted; once it is hidden, "qua" is submitted.
        onSubmit(text)
    }
}
