/*
 * Serves as the transform function for flow operators such as transformLatest: for each upstream
 * value it picks a flow chosen by kind and emits all of that flow's values into the collector.
 * Kinds 0 and 1 read a session's current chat or usage limit flow. Any other kind watches the
 * tokens of the last item in a list through a snapshot flow. Under transformLatest, which
 * FetchSuspendLambda uses with kind 0, a new upstream value cancels the emitAll still running for
 * the previous one.
 */
package app.request

import pelbevel.EventMessageSupplier
import androidx.compose.runtime.snapshotFlow
import feedback.ChatItem
import app.chat2.ChatSession
import app.chat2.ChatViewModel
import app.chat2.FlowOperator
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/** Re-emits, for each upstream value, the flow that [kind] selects from it. */
class ObserveSuspendLambda(val kind: Int) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (kind) {
            // The value is cast to both ChatSession and ChatViewModel, so the object passed in
            // must be both or the cast fails.
            0 -> {
                value as ChatSession
                collector.emitAll(
                    (value as ChatViewModel).currentChat
                )
            }
            1 -> {
                value as ChatSession
                collector.emitAll(
                    (value as ChatViewModel).usageLimit
                )
            }
            else -> {
                // For an empty list, FlowOperator(5, null) is emitted instead of an event flow.
                val lastOrNull = (value as List<ChatItem>).lastOrNull()
                // A last item whose tokens is null is handled like an empty list.
                val holder = lastOrNull?.tokens
                val flowOfEvent = if (holder != null) {
                    val tokenFlowSupplier = EventMessageSupplier(3, holder)
                    // snapshotFlow reruns the supplier whenever snapshot state it reads changes
                    // and emits each result that differs from the previous one.
                    val flow = snapshotFlow(tokenFlowSupplier)
                    FlowOperator(0, flow)
                } else {
                    FlowOperator(5, null)
                }
                collector.emitAll(flowOfEvent)
            }
        }
    }
}
