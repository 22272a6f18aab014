package org.mozilla.fenix.search

/**
 * Passes what the user does in the search dialog on to its store.
 */
class SearchDialogInteractor(private val store: SearchFragmentStore) {
    fun onTextChanged(text: String) {
        store.dispatch(SearchFragmentAction.UpdateQuery(text))
    }
}
