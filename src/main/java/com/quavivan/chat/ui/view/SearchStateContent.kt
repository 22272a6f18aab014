/*
 * Renders search results as a lazy list whose content depends on SearchState. The loading and
 * empty states each emit a single item with no content. The loaded state emits one SearchRow for
 * each Entry read from threadList.
 */
package com.quavivan.chat.ui.view

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.quavivan.chat.ui.viewmodel.SearchState
import app.chat.threads.Entry

@Composable
fun SearchStateContent(state: SearchState, threadList: State<List<Entry>>) {
    when (state) {
        SearchState.LOADING -> {
            LazyColumn {
                buildLoadingSection(this)
            }
        }

        SearchState.EMPTY -> {
            LazyColumn {
                buildEmptySection(this)
            }
        }

        SearchState.LOADED -> {
            LazyColumn {
                buildThreadList(threadList, this)
            }
        }
    }
}

private fun buildEmptySection(scope: LazyListScope) {
    scope.item { }
}

private fun buildLoadingSection(scope: LazyListScope) {
    scope.item { }
}

private fun buildThreadList(threadList: State<List<Entry>>, scope: LazyListScope) {
    // Reads the current list when the lazy content is built. Each Entry becomes one row, and an
    // empty list gives no rows at all, unlike the EMPTY state's placeholder item.
    val list = threadList.value
    scope.items(list) {
        SearchRow(it)
    }
}
