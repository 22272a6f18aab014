/*
 * Turns an item-based composable into an index-based one, looking up items[index] on each call.
 */
package app.paging

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal fun <T> PagerItemContent(
    itemContent: @Composable (LazyItemScope.(T) -> Unit),
    items: List<T>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    itemContent(items[index])
}
