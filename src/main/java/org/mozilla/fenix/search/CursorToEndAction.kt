/*
 * Focuses the URL bar and places the caret after the last character of its text.
 */
package org.mozilla.fenix.search

import androidx.compose.ui.text.TextRange
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class CursorToEndAction(private val fragment: SearchDialogFragment) : () -> Unit {

    override fun invoke() {
        // Focus is requested in a coroutine within the view lifecycle scope, so it is cancelled
        // with the view.
        fragment.viewLifecycleOwner.lifecycleScope.launch { UrlBarFocuser(fragment).focus() }
        val textFieldValue = fragment.urlBar._textFieldValueState.value

        // A collapsed selection at the text length puts the caret at the end, e.g. offset 5 for
        // "hello".
        fragment.urlBar._textFieldValueState.value = textFieldValue.copy(
            selection = TextRange(
                textFieldValue.annotatedString.text.length,
                textFieldValue.annotatedString.text.length,
            ),
        )
    }
}
