/*
 * Passes search dialog toolbar events to three callbacks. A tap moves the cursor to the end, each
 * text change feeds suggestions, and submit runs the search.
 */
package com.quavivan.browser.toolbarV2.delegate

class SearchDialogUnifiedToolbarDelegate(
    private val setCursorToEnd: () -> Unit,
    private val suggestionHandler: (String) -> Unit,
    private val submitSearch: (String) -> Unit,
) : UnifiedToolbarDelegate() {
    override fun onUrlBarTapped() {
        setCursorToEnd()
    }

    override fun onSubmit(submission: String) {
        submitSearch(submission)
    }

    override fun onTextUpdated(text: String) {
        suggestionHandler(text)
    }
}
