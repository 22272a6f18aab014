/*
 * Builds the lazy list body as a top loading row, one entry per loaded item, and then a bottom
 * loading row. Both loading rows read the shared refresh state, and the items are taken from
 * loadState.value each time invoke runs.
 */
package app.paging

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

internal class PagerLazyListContent<T : Any>(
    private val isRefreshingEnabled: Boolean,
    private val circleColor: Color,
    private val circleSize: Dp,
    private val strokeWidth: Dp,
    private val refreshState: MutableState<LoadStates>,
    private val loadState: MutableState<TransformedData>,
    private val itemContent: @Composable (LazyItemScope.(T) -> Unit),
    private val key: ((T) -> Any)?,
) : (LazyListScope) -> Unit {
    /**
     * Rows are ordered with the top loader at index 0, items at 1 through n, and the bottom loader
     * at n + 1. For example, 3 items put the bottom loader at index 4.
     */
    override fun invoke(lazyList: LazyListScope) {
        // Top Circular Progress Bar
        lazyList.item("pagerTopLoadingCircleKey") {
            LoadingItemContent(
                isEnabled = isRefreshingEnabled,
                isTopLoader = true,
                circleColor = circleColor,
                circleSize = circleSize,
                strokeWidth = strokeWidth,
                refreshState = refreshState,
            )
        }

        // Paged Items
        @Suppress("UNCHECKED_CAST")
        val items = loadState.value.items as List<T>
        // The cast is unchecked, so an element of another type fails only when itemContent or key
        // uses it.
        val itemsSize = items.size
        // When key is null, no key lambda is passed and Compose keys rows by position. Otherwise
        // IndexedItemLambda with kind 0 returns keyFn's value without a cast.
        lazyList.items(
            count = itemsSize,
            key = key?.let { IndexedItemLambda(items, 0, it) },
            contentType = { index -> NullKeyFunction(items[index]) },
            itemContent = PagerItemContent(itemContent, items),
        )

        // Bottom Circular Progress Bar
        lazyList.item("pagerBotLoadingCircleKey") {
            LoadingItemContent(
                isEnabled = isRefreshingEnabled,
                isTopLoader = false,
                circleColor = circleColor,
                circleSize = circleSize,
                strokeWidth = strokeWidth,
                refreshState = refreshState,
            )
        }
    }
}
