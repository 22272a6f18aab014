/*
 * Watches the first item of the paged data and passes each change to PagerStateCollector, which
 * may scroll the list. snapshotFlow never completes, so run does not return until its coroutine is
 * cancelled.
 */
package app.paging

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.jvm.internal.Ref

internal class PagerCollectEffect<T : Any>(
    private val loadState: MutableState<TransformedData>,
    private val listState: LazyListState,
    private val headerItemsCount: Int,
    private val reverseLayout: Boolean,
    private val extraScrollOffsetDp: Dp,
    private val density: Density,
) {
    suspend fun run() {
        // 1. Initialise local tracking variables
        val lastKey = Ref.ObjectRef<Any?>().apply {
            element = loadState.value.items.firstOrNull()
        }

        // 2. Derive a Pair flow from the state, only emitting on updates
        snapshotFlow {
            val currentItem = loadState.value.items.firstOrNull()
            // The first component is always 1, so the collector always targets index 2 +
            // headerItemsCount.
            1 to currentItem
        }
            .distinctUntilChanged()
            .collect(
                // 3. Delegate state collection to top-level collector class
                PagerStateCollector(
                    lastKey = lastKey,
                    listState = listState,
                    headerItemsCount = headerItemsCount,
                    reverseLayout = reverseLayout,
                    extraScrollOffsetDp = extraScrollOffsetDp,
                    density = density,
                ),
            )
    }
}
