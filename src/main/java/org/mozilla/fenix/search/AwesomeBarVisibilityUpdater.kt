/*
 * Shows or hides the awesome bar by comparing the edited text with the URL held in the fragment's
 * search state.
 */
package org.mozilla.fenix.search

import android.view.View
import androidx.compose.ui.text.input.TextFieldValue

internal class AwesomeBarVisibilityUpdater(private val fragment: SearchDialogFragment) {

    suspend fun update(urlEditListener: TextFieldValue) {
        // The store's current state must be a SearchFragmentState, or this cast throws.
        val url = (fragment.store.currentState as SearchFragmentState).url
        val textVisibilityOfUrl = urlEditListener.annotatedString.text
        // Hidden when the text equals the URL or is blank, e.g. "  " hides it. Any other edit
        // shows it.
        val shouldHide = (url == textVisibilityOfUrl || textVisibilityOfUrl.isBlank())
        fragment._binding!!.awesomeBar.visibility = if (shouldHide) View.INVISIBLE else View.VISIBLE
    }
}
