/*
 * Reloads the selection data, then completes the deferred to release a waiting caller.
 */
package app.chat2

import kotlinx.coroutines.CompletableDeferred

class ReloadTask(private val resultChannel: CompletableDeferred<Unit>, private val state: AgentSelectionViewModel) {
    suspend operator fun invoke() {
        state.reloadData()
        resultChannel.complete(Unit)
    }
}
