package app.chat.stream

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.withIndex

// Flow wrapper. Kind K_SERVER_SENT_EVENT maps each upstream event through
// MappingFlowCollector; any other kind numbers each upstream value.
// The K_* values also select the mapping done by MappingFlowCollector.
class MappedFlow<T, R>(
    private val upstream: Flow<T>,
    private val kind: Int,
) : Flow<R> {
    override suspend fun collect(collector: FlowCollector<R>) {
        // Each collect builds a new collector, so nothing carries over between collections. Other
        // kinds number each value from 0 (withIndex).
        when (kind) {
            K_SERVER_SENT_EVENT -> upstream.collect(MappingFlowCollector<T, R>(collector, K_SERVER_SENT_EVENT))
            else -> upstream.withIndex().collect(collector as FlowCollector<IndexedValue<T>>)
        }
    }

    companion object {
        /**
         * These values are matched in both classes, so each must stay distinct.
         */
        const val K_SERVER_SENT_EVENT = 0
        const val K_IDPAGE_TO_RANGE_PAIR = 1
        const val K_TRANSFORMED_IDPAGE_TO_PAIR = 2
        const val K_EVENT_MSG_OR_NULL = 3
        const val K_LIST_ROOT_EVENT = 4
        const val K_SUPPORTED_FILETYPES_MAP = 5
        const val K_HAS_NON_TEXT = 6
        const val K_CHAT_TRACKING_DATA = 7
        const val K_FIRST_MONTHLY = 8
        const val K_FIRST_ANNUAL = 9
        const val K_OLD_COLOR_PAIR = 10
        const val K_IS_PRO = 11
        const val K_IS_TEAM_PLAN = 12
    }
}
