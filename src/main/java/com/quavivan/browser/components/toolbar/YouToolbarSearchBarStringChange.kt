/*
 * Decides what happens to a new text value, given the text and suggestion captured at construction
 * and a hidden-suggestion flag that is read and written live. A deletion while a suggestion is
 * visible only sets the flag and drops the edit, so onTextChanged is not called. The next longer
 * text clears the flag and is forwarded; every other change is forwarded unchanged.
 */
package com.quavivan.browser.components.toolbar

import androidx.compose.runtime.MutableState

internal class YouToolbarSearchBarStringChange(
    autocompleteSuggestion: String?,
    text: String,
    onTextChanged: (String) -> Unit,
    autocompletionHidden: MutableState<Boolean>,
) : (String) -> Unit {
    private val autocompleteSuggestion = autocompleteSuggestion
    private val text = text
    private val onTextChanged = onTextChanged
    private val autocompletionHidden = autocompletionHidden

    override fun invoke(newText: String) {
        // A deletion while a suggestion is shown only hides the suggestion.
        if (autocompleteSuggestion != null && newText.length < text.length && !autocompletionHidden.value) {
            autocompletionHidden.value = true
        } else if (newText.length > text.length && autocompletionHidden.value) {
            autocompletionHidden.value = false
            onTextChanged(newText)
        } else {
            onTextChanged(newText)
        }
    }
}
