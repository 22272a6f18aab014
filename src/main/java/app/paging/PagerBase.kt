/*
 * Base for pagers that holds item, load and transformed-data state flows plus a refresh channel
 * with a capacity of 10. At construction it launches two coroutines in the given scope. One drains
 * the channel into an EventCollector. The other sends a RefreshEvent of pageSize, so the first
 * request takes the same path as later refreshes. Subclasses supply the initial, next and previous
 * load functions.
 */
package app.paging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

abstract class PagerBase(val pageSize: Int,
                         val scope: CoroutineScope,
                         val transform: suspend (Any?) -> Any?,
                         val callback: ((TransformedData) -> Unit)?) : Pager {


    /* Events consumed by PageEventCollector. */
    internal val refreshChannel = Channel<Any>(10)

    /** Current list of items. */
    internal val itemsState = MutableStateFlow(emptyList<Any?>())

    private val loadState = MutableStateFlow(MappedTransformedData(emptyList(), 0, emptyList()))

    private val transformedState = MutableStateFlow(TransformedData(emptyList()))

    /** Read-only view of [transformedState]. */
    val transformedFlow: StateFlow<TransformedData> = transformedState.asStateFlow()


    abstract suspend fun loadNext(numItems: Int)

    abstract suspend fun loadPrevious(numItems: Int)

    abstract suspend fun loadInitial(numItems: Int)

    /**
     * Alias of refreshChannel; RefreshSignalCollector sends through this name.
     */
    internal val refreshSignals = refreshChannel

    private val paginationState: MutableStateFlow<Any> = MutableStateFlow(IdleState)
    private val paginationFlow: StateFlow<Any> = paginationState.asStateFlow()


    init {
        scope.launch { PageEventCollector() }
        scope.launch { RefreshSignalCollector() }
    }
}
