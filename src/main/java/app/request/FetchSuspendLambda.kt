package app.request

import androidx.compose.runtime.MutableState
import app.chat2.AgentSelectionViewModel
import app.chat2.ChatScreenLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.transformLatest

/** Keeps [state] updated with the current chat of the latest shared session, mapped by [block]. */
class FetchSuspendLambda(
    val source: ChatScreenLifecycle,
    val state: MutableState<Any?>,
    val block: (Any?) -> Any?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // transformLatest drops the previous session's currentChat as soon as sharedAgent emits,
        // so the state follows only the newest session.
        val flow = (source as AgentSelectionViewModel).sharedAgent.transformLatest(
            ObserveSuspendLambda(0)::invoke
        )
        // Suspends while collecting; cancelling scope stops further state updates.
        flow.collect(MultiCollector(0, state, block))
    }
}
