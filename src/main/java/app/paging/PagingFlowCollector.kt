package app.paging

import app.bridge.EmitHandler
import app.chat.tasks.DispatchLambda
import kotlin.jvm.internal.Ref

/* Turns scroll position changes into (near start, near end) signals and hands them to the context. */
internal suspend fun PagingFlowCollector(listState: z.v_2, state: P.g0_2, pageSizeOverride: Int?, fraction: Float, context: EventContext2) {

    // One IntRef per call, starting at 0, carries the previous index between emissions so forward
    // movement can be detected.
    val lastIndex = Ref.IntRef()

    /* Emits the current position together with the transformed data. */
    val flow = P.d_2.S(DispatchLambda(15, listState, state))
    val paginationEventsFlow = y8.V_2.g(PageSizeChangeFlow(flow, lastIndex, pageSizeOverride, fraction, context))
    paginationEventsFlow.collect(EmitHandler(5, context))
}
