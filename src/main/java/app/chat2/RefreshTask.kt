/*
 * Refreshes the selection state with the force flag, then completes the deferred so a caller can
 * await it.
 */
package app.chat2

import kotlinx.coroutines.CompletableDeferred

class RefreshTask(private val resultChannel: CompletableDeferred<Unit>, private val state: AgentSelectionViewModel, private val force: Boolean) {
    suspend operator fun invoke() {
        state.refresh(force)
        resultChannel.complete(Unit)
    }
}
