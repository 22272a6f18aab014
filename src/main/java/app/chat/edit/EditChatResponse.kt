/*
 * Serializable response holding the single message string returned for a chat edit.
 */
package app.chat.edit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.quavivan.chat.data.model.chat.edit.EditChatResponse")
data class EditChatResponse(
    val message: String,
)
