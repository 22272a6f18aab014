package conversation

import app.attachments.Attachment
import app.attachments.JobAttachment
import app.attachments.MessageContent
import app.chat.model.ActionItem
import app.chat.model.ClarificationResponses
import app.chat.model.ConversationState
import app.chat.model.GroupedChatTurn
import chat.history.entry.HistoryEntry
import feedback.ChatItem
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** One open chat: its turns, pending attachments and state, and the actions on it. */
interface ChatController {
    val turns: StateFlow<List<ChatItem>>
    val attachments: StateFlow<List<Attachment>>
    val chatState: StateFlow<ConversationState>
    val loadingState: StateFlow<LoadingState>
    val uploading: StateFlow<Boolean>
    val searchEvents: Flow<Unit>

    /** Uploads the attachment; false when the upload failed. */
    suspend fun upload(attachment: JobAttachment, methodName: String): Boolean
    fun detach(attachment: MessageContent): Deferred<*>
    suspend fun share(history: HistoryEntry?)
    fun load(history: HistoryEntry): Deferred<*>
    fun regenerate(groupedChatTurn: GroupedChatTurn)
    fun reset()
    fun setAgent(agent: ActionItem, showSnackbar: Boolean)
    fun stop()
    fun search(query: String, inputLanguage: String?, searchAdditionalSources: Boolean): Deferred<*>
    fun submitClarifyingQuestions(clarificationResponses: ClarificationResponses, searchAdditionalSources: Boolean)
}

/** Switches the chat to the given mode, as picking it in the agent bar does. */
fun selectChatMode(chat: ChatController, mode: ActionItem) = chat.setAgent(mode, true)
