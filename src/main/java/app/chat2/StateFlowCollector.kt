package app.chat2

import app.bridge.EmitHandler
import app.chat.tasks.AndroidSystemApis
import app.chat.tasks.CrashHandler
import app.lambda.DispatchingLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine that collects the crash handler's error flow
 */
internal class StateFlowCollector(private val owner: ChatViewModel, private val input: CoroutineScope) {
    /**
     * Main function to execute
     */
    suspend fun collect() {
        // Fails if the system APIs are not the Android implementation
        owner.system as AndroidSystemApis
        // Suspends for as long as errorFlow keeps emitting; each error is passed to an EmitHandler
        // built around this view model and scope.
        CrashHandler.errorFlow.collect(EmitHandler(1, DispatchingLambda(13, owner, input)))
    }
}
