/*
 * Forwards submitted text unchanged to the fragment's search submission.
 */
package org.mozilla.fenix.search

internal class SubmitSearchReference(private val fragment: SearchDialogFragment) : (String) -> Unit {

    override fun invoke(text: String) {
        fragment.submitSearch(text)
    }
}
