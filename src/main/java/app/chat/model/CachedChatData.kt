/*
 * Models a cached chat as an id, a title, a turn list and an optional error, each with a default.
 */
package app.chat.model

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = CachedChatDataSerializer::class)
data class CachedChatData(
    val chatId: String = "",
    val chatTitle: String = "",
    val chat: List<CachedChatTurn> = emptyList(),
    val error: String? = null,
) {
    companion object {
        /**
         * Only slot 2, which matches chat, holds a serializer; the other slots are null.
         */
        val serializers: Array<KSerializer<*>?> = arrayOf(null, null, ListSerializer(CachedChatTurn.serializer()), null)
    }
}
