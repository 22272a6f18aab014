package app.chat2

import conversation.ChatController
import conversation.LoadingState
import feedback.ResponseFeedback
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/** The open chat as the screens observe it: its controller plus derived flows, feedback and reports. */
interface ChatSession : ChatController {
    val hasAttachments: StateFlow<Boolean>
    val events: SharedFlow<Unit>
    val statusCopy: StateFlow<LoadingState>

    fun updateTurnStatus(conversationTurnId: String, status: ResponseFeedback)

    fun reportInvalidLatex(latex: String)
}
