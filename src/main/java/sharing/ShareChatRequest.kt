/*
 * Serializable request body naming a user and a chat, encoded under the keys user_id and chat_id.
 */
package sharing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShareChatRequest(
    @SerialName("user_id")
    val userId: String,
    @SerialName("chat_id")
    val chatId: String,
    val service: String = "youchat",
    val addUserId: Boolean = true
)
