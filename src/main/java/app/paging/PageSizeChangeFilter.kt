package app.paging

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.roundToInt

class PageSizeChangeFilter(private val downstream: FlowCollector<Pair<Boolean, Boolean>>,
                           private val lastIndex: Ref.IntRef,
                           private val pageSizeOverride: Int?,
                           private val fraction: Float,
                           private val context: EventContext2) : FlowCollector<Triple<Int, Int, TransformedData>> {

    override suspend fun emit(value: Triple<Int, Int, TransformedData>) {

        val (index, possibleVelocity, transformedData) = value

        /* true if the index moved forward since the last emission */
        val switchedDirections = index > lastIndex.element

        /* Index of most recently seen message. */
        val index1 = possibleVelocity + index

        // With fraction 0.25 and pageSize 30 the trigger distance is 8 (7.5 rounded up), unless
        // pageSizeOverride is set.
        val pageSize = context.pageSize

        /* Distance to active fetch trigger.
         * That is, the distance btwn the end of the list and when we load more messages. */
        val pageDistanceToGo = pageSizeOverride ?: (fraction * pageSize).roundToInt()

        /* Near the start of the list, with at least a page loaded. */
        val pageFilterThatBegins = index < pageDistanceToGo && transformedData.items.size >= pageSize

        /* Moving forward and near the end of the list, with at least a page loaded. */
        val pageLoadTrigger = switchedDirections &&
                index1 > transformedData.items.size - pageDistanceToGo &&
                transformedData.items.size >= pageSize

        // This is stored only after both checks, so the next emission compares against this index,
        // and the first compares against 0, where the IntRef starts. An unchanged index never
        // triggers a load.
        lastIndex.element = index
        downstream.emit(Pair(pageFilterThatBegins, pageLoadTrigger))
    }

}
