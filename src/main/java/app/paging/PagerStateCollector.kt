/*
 * Scrolls the list to a computed position when the watched first item changes. It does not scroll
 * while the user is scrolling, or when no earlier first item was recorded.
 */
package app.paging

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair
import kotlin.jvm.internal.Ref

internal class PagerStateCollector(
    private val lastKey: Ref.ObjectRef<Any?>,
    private val listState: LazyListState,
    private val headerItemsCount: Int,
    private val reverseLayout: Boolean,
    private val extraScrollOffsetDp: Dp,
    private val density: Density,
) : FlowCollector<Pair<Int, Any?>> {
    override suspend fun emit(value: Pair<Int, Any?>) {
        val (itemId, keyValue) = value

        if (lastKey.element != keyValue) {
            if (!listState.isScrollInProgress && lastKey.element != null) {
                // For example, itemId 1 from PagerCollectEffect and headerItemsCount 2 give index
                // 4.
                val targetIndex = itemId + 1 + headerItemsCount

                val extraScrollOffsetPx = with(density) { extraScrollOffsetDp.roundToPx() }
                // Only a reversed layout uses the offset, and it is negated. For example, 8.dp at
                // density 2 rounds to 16 px and scrolls with -16.
                val resolvedExtraScroll = if (reverseLayout) -extraScrollOffsetPx else 0

                listState.scrollToItem(
                    index = targetIndex,
                    scrollOffset = resolvedExtraScroll,
                )
            }
            // The new key is stored even when the scroll was skipped, so the next change is
            // compared against it.
            lastKey.element = keyValue
        }
    }
}
