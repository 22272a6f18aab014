/*
 * Wraps a flow of (index, offset, data) triples so PageSizeChangeFilter maps each one to a pair of
 * flags: near the start, and moving forward near the end.
 */
package app.paging

import app.chat2.FlowOperator
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PageSizeChangeFlow(private val source: FlowOperator<Triple<Int, Int, TransformedData>>, private val lastIndex: Ref.IntRef,                             private val pageSizeOverride: Int?,
                      private val fraction: Float,
                      private val context: EventContext2) : Flow<Pair<Boolean, Boolean>> {

    /**
     * Each collection builds a new filter but shares lastIndex, so direction tracking carries
     * across collectors.
     */
    override suspend fun collect(collector: FlowCollector<Pair<Boolean, Boolean>>) {
        return source.collect(PageSizeChangeFilter(collector, lastIndex, pageSizeOverride, fraction, context))
    }


}
