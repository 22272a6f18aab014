/*
 * Runs ResetListCoroutine on the main dispatcher and completes the deferred only after it returns,
 * so waiters see the reset done; if the reset throws, the deferred stays incomplete.
 */
package app.chat2

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class ScopedRunCoroutine(private val deferred: CompletableDeferred<Unit>, private val owner: AgentSelectionViewModel) {
    suspend fun run(scope: CoroutineScope) {
        val result = deferred
        withContext(owner.mainDispatcher) { ResetListCoroutine(owner).reset() }
        result.complete(Unit)
    }
}
