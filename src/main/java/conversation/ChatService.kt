package conversation

import app.attachments.SupportedFileType
import app.chat.model.ActionItem
import app.chat.model.AgentMode
import app.preferences.AppSettings
import app.named.Named
import chat.history.entry.HistoryEntry
import chatcache.CachedChatThread
import chatcache.CachedGetStarted
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** The chat service: the open chat, the chat history and what the agents accept. */
interface ChatService {
    /** The open chat; a new one is emitted when another chat is opened. */
    val chatFlow: StateFlow<ChatController>
    val chat: ChatController
    val settings: AppSettings

    /** The agent files are switched to when the current one takes no uploads. */
    val uploadsAgent: StateFlow<AgentMode>
    val agentsWithoutUploadsSupport: StateFlow<List<ActionItem>>
    val supportedFileTypes: StateFlow<List<SupportedFileType>>
    val cachedGetStartedItems: Flow<List<CachedGetStarted>>
    val cachedChatThreads: Flow<List<CachedChatThread>>

    suspend fun getThreads(cursor: String?, limit: Int, refresh: Boolean): List<HistoryEntry>
    suspend fun deleteThread(chatId: String)
    fun removeThread(threadId: String)
    suspend fun renameThread(chatId: String, title: String)
    fun updateAgent(agent: ActionItem)
    fun updateStarred(chatId: String, title: String, starred: Boolean)
    fun updateHistory(newList: List<HistoryEntry>)

    companion object {
        /** Images opened in the image viewer, stored by name while its route is shown. */
        val imageContents: MutableMap<String, Named> = mutableMapOf()
    }
}
