/*
 * Updates the agent selection for a history entry and then completes the deferred so a waiting
 * caller resumes. If updateChatSelection throws, the deferred stays incomplete.
 */
package app.chat2

import chat.history.entry.HistoryEntry
import kotlinx.coroutines.CompletableDeferred

internal class RefreshJob(
    private val resultContinuation: CompletableDeferred<Unit>,
    private val agentSelectionViewModel: AgentSelectionViewModel,
    private val chat: HistoryEntry,
    private val forceRefresh: Boolean
) {
    suspend operator fun invoke() {
        agentSelectionViewModel.updateChatSelection(chat, forceRefresh)
        resultContinuation.complete(Unit)
    }
}
