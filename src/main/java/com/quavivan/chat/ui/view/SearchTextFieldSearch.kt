/*
 * Forwards the query to searchThreads; since it suspends, callers need a coroutine.
 */
package com.quavivan.chat.ui.view

import com.quavivan.chat.ui.viewmodel.SearchViewModel

internal suspend fun searchTextChanged(searchViewModel: SearchViewModel, text: String) {
    searchViewModel.searchThreads(text)
}
