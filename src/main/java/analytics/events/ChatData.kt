/*
 * Models the chat fields sent with analytics events. chatId is required, and both titles are
 * optional and default to null.
 */
@file:OptIn(InternalSerializationApi::class)

package analytics.events

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = ChatDataSerializer::class)
data class ChatData(
    val chatId: String,
    val title: String?,
    val newTitle: String?,
) {
    // Used when deserializing: fails on a missing chatId and leaves absent optional fields null.
    constructor(chatId: String?, seen: Int, title: String?, newTitle: String?) : this(
        chatId.also {
            // Throws when bit 1 of seen is clear, so the !! below only runs after chatId was
            // decoded.
            if ((seen and 1) != 1) {
                throwMissingFieldException(seen, 1, ChatDataSerializer.descriptor)
            }
        }!!,
        if ((seen and 2) == 0) null else title,
        if ((seen and 4) == 0) null else newTitle,
    )
}
