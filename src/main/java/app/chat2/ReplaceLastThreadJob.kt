/*
 * Under the messages lock, drops the last queued message and appends the result's answer. On an
 * empty list only the append takes effect.
 */
package app.chat2

import app.chat.model.StreamingSearchResponse
import kotlinx.coroutines.sync.withLock

internal class ReplaceLastThreadJob(
    private val viewModel: ChatViewModel,
    private val result: StreamingSearchResponse
) {
    suspend operator fun invoke() {
        viewModel.messagesLock.withLock {
            viewModel.queuedMessages.removeLastOrNull()
            viewModel.queuedMessages.add(result.answer)
        }
    }
}
