package deletion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Body of /api/chat/deleteChat: the chat to delete. */
@Serializable
data class DeleteChatRequest(@SerialName("chat_id") val chatId: String)
