package app.paging

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * What PagerLoader drives: page loads, and the cached pages with the items shown from them, so
 * one cached item can be replaced in place.
 */
interface Pager {
    suspend fun loadInitialPage()

    suspend fun loadNextPage()

    /** Turns an updated shown item back into its cached page datum; null when items cannot be replaced. */
    val matchProperty: ((Any) -> Any?)?

    /** The shown items, each a TransformedItem with the page datum it came from as original. */
    val previousState: StateFlow<TransformedData>

    val cacheData: MutableStateFlow<List<IDPage>>
}
