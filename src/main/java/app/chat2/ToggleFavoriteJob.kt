/*
 * Sends one history entry's id, title, favorite flag and metadata to the chat service as a thread
 * update keyed by its chatId. UpdateThreadsTask runs on the service's IO dispatcher.
 * label.isFavorite is sent as it stands, so the entry must already hold the wanted value. An
 * ApiFailure is only logged, and nothing is returned or retried.
 */
package app.chat2

import app.helpers.AppUtils
import chat.history.entry.HistoryEntry
import app.http.util.HttpUtils
import app.logging.ErrorCode
import app.logging.LogSource
import app.threads.ThreadInfo
import app.threads.ThreadUpdate
import app.threads.UpdateThreadsRequest
import chat.result.ApiFailure
import chat.result.UnknownError
import chatapi.ChatServiceImpl
import chatapi.UpdateThreadsTask
import kotlinx.coroutines.withContext

internal class ToggleFavoriteJob(
    private val agentSelectionViewModel: AgentSelectionViewModel,
    private val label: HistoryEntry
) {
    suspend operator fun invoke() {
        val chatService = agentSelectionViewModel.chatService
        val params = UpdateThreadsRequest(
            ThreadUpdate(
                label.chatId,
                ThreadInfo(label.id, label.title, label.isFavorite, label.metadata, label.chatId)
            )
        )
        // The cast throws ClassCastException if chatService is any other implementation.
        val chatServiceImpl = chatService as ChatServiceImpl
        val result = withContext(chatServiceImpl.ioDispatcher) {
            UpdateThreadsTask(chatServiceImpl, params)()
        }

        if (result is ApiFailure) {
            AppUtils.logError(
                HttpUtils.getLogger(),
                LogSource,
                false,
                "ChatServiceImpl",
                "updateThreads",
                if (result.type is UnknownError) result.type.exception else null,
                if (result.type !is UnknownError) result.type.getLogMessage(false) else null,
                ErrorCode.UnableToFavoriteThread,
                null,
                ImageSharer(2)
            )
        }
    }
}
