package app.chat.model

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an empty object decodes without error.
 */
@Serializable
data class CachedChatData(
    val chatId: String = "",
    val chatTitle: String = "",
    val chat: List<CachedChatTurn> = emptyList(),
    val error: String? = null,
)
