package org.mozilla.fenix.search

import mozilla.components.browser.state.search.SearchEngine
import mozilla.components.lib.state.Action
import mozilla.components.lib.state.State
import mozilla.components.lib.state.Store

/**
 * What the search dialog shows: the typed [query], the [url] of the tab it was opened from (empty
 * for none), the engine it searches with, and whether the clipboard holds a URL to offer.
 */
data class SearchFragmentState(
    val query: String,
    val url: String,
    val tabId: String?,
    val searchEngine: SearchEngine?,
    val showClipboardSuggestions: Boolean,
    val clipboardHasUrl: Boolean,
) : State

/**
 * Changes of the search dialog's state.
 */
sealed class SearchFragmentAction : Action {
    data class UpdateQuery(val query: String) : SearchFragmentAction()
}

/**
 * The search dialog's store.
 */
class SearchFragmentStore(initialState: SearchFragmentState) :
    Store<SearchFragmentState, SearchFragmentAction>(initialState, ::searchStateReducer)

private fun searchStateReducer(state: SearchFragmentState, action: SearchFragmentAction): SearchFragmentState =
    when (action) {
        is SearchFragmentAction.UpdateQuery -> state.copy(query = action.query)
    }
