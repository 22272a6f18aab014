/*
 * Applies the same decision as the String-based change handler, but compares the lengths of the
 * annotated-string text in the captured TextFieldValue and the new one. A shorter value while a
 * suggestion is visible only sets the hidden flag; the new value is discarded, so the caller's
 * state is not updated. A longer value after hiding clears the flag and is forwarded. Same-length
 * changes, such as a cursor move, are always forwarded.
 */
package com.quavivan.browser.components.toolbar

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class YouToolbarSearchBarTextChange(
    autocompleteSuggestion: String?,
    textState: TextFieldValue,
    onTextStateChanged: (TextFieldValue) -> Unit,
    autocompletionHidden: MutableState<Boolean>,
) : (TextFieldValue) -> Unit {
    private val autocompleteSuggestion = autocompleteSuggestion
    private val textState = textState
    private val onTextStateChanged = onTextStateChanged
    private val autocompletionHidden = autocompletionHidden

    override fun invoke(newTextFieldValueState: TextFieldValue) {
        // A deletion while a suggestion is shown only hides the suggestion.
        if (autocompleteSuggestion != null && newTextFieldValueState.annotatedString.text.length < textState.annotatedString.text.length && !autocompletionHidden.value) {
            autocompletionHidden.value = true
        } else if (newTextFieldValueState.annotatedString.text.length > textState.annotatedString.text.length && autocompletionHidden.value) {
            autocompletionHidden.value = false
            onTextStateChanged(newTextFieldValueState)
        } else {
            onTextStateChanged(newTextFieldValueState)
        }
    }
}
