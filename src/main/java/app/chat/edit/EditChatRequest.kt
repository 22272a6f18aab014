/*
 * Serializable request carrying a chat id, serialized as chat_id, and an optional title.
 */
package app.chat.edit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.quavivan.chat.data.model.chat.edit.EditChatRequest")
data class EditChatRequest(
    @SerialName("chat_id") val chatId: String,
    val title: String?,
)
