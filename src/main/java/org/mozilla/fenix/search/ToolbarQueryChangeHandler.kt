/*
 * Applies one query edit in a fixed order. First the fragment's interactor is told of the new
 * text, then the autocomplete feature receives the same text.
 */
package org.mozilla.fenix.search

internal class ToolbarQueryChangeHandler(
    private val fragment: SearchDialogFragment,
    private val text: String,
) {

    suspend fun run() {
        fragment.interactor.onTextChanged(text)
        val autocompleteFeature = fragment.autocompleteFeature
        autocompleteFeature.onQueryChanged(text)
    }
}
