/*
 * Handles a tap on the search bar in a fixed order. First the tap handler runs, or focus is
 * requested when there is no handler. Then, only if tap-to-fill is enabled and a suggestion exists
 * that the shared flag does not mark hidden, the suggestion goes to the autofill callback. Filling
 * happens whether or not the focus request took effect.
 */
package com.quavivan.browser.components.toolbar

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

internal class YouToolbarSearchBarTapAction(
    onTap: (() -> Unit)?,
    focusRequester: FocusRequester,
    autocompleteTapToFill: Boolean,
    autocompleteSuggestion: String?,
    autofillSuggestion: (String) -> Unit,
    autocompletionHidden: MutableState<Boolean>,
) : () -> Unit {
    private val onTap = onTap
    private val focusRequester = focusRequester
    private val autocompleteTapToFill = autocompleteTapToFill
    private val autocompleteSuggestion = autocompleteSuggestion
    private val autofillSuggestion = autofillSuggestion
    private val autocompletionHidden = autocompletionHidden

    override fun invoke() {
        // Without a tap handler the search bar takes the focus itself.
        onTap?.invoke() ?: focusRequester.requestFocus()

        if (autocompleteTapToFill) {
            val suggestion = autocompleteSuggestion
            // This step is skipped when there is no suggestion or the flag is set, so a hidden
            // suggestion is never filled in.
            if (suggestion != null && !autocompletionHidden.value) {
                autofillSuggestion(suggestion)
            }
        }
    }
}
