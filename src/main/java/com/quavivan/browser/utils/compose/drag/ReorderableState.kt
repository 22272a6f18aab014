/*
 * Holds the Compose state of a drag-to-reorder gesture over a lazy list: the dragged index, the
 * item info captured as selected, and movedDist. draggedKey and draggedOffset are derived from
 * these and recompute when they or the list layout change.
 */
package com.quavivan.browser.utils.compose.drag

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.channels.Channel

class ReorderableState(
    val listState: LazyListState
) {
    var draggedIndex: Int? by mutableStateOf<Int?>(null)
    val ch = Channel<Any>()
    val draggedKey by derivedStateOf {
        selected?.key
    }
    /**
     * Offset of the item now shown at draggedIndex relative to where the selected item started,
     * for example 100 start offset plus 30 moved minus 80 current offset gives 50; null when there
     * is no index or no item info.
     */
    val draggedOffset by derivedStateOf {
        draggedIndex?.let { index ->
            listState.layoutInfo.itemInfoByIndex(index)?.let { item ->
                movedDist + (selected?.offset?.toFloat() ?: 0f) - item.offset
            }
        }
    }
    var selected: LazyListItemInfo? by mutableStateOf<LazyListItemInfo?>(null)
    internal var movedDist by mutableStateOf(0f)
}
