@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package chatcache

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY

/**
 * The primary constructor puts isStarred before suggestion; the secondary one takes serializer
 * order and reorders. When any of the 31 mask bits is missing, throwMissingFieldException is called with the mask and
 * descriptor instead of reading id.
 */
@Serializable(with = CachedChatThreadSerializer::class)
public data class CachedChatThread(
    val id: String,
    val chatId: String,
    val title: String,
    val isStarred: Boolean,
    val suggestion: String,
) : java.io.Serializable {

    // Used by the serializer; all five fields have to be present
    public constructor(
        seen: Int,
        id: String?,
        chatId: String?,
        title: String?,
        suggestion: String?,
        isStarred: Boolean,
    ) : this(
        kotlin.run { if (31 != (seen and 0x1f)) throwMissingFieldException(seen, 31, CachedChatThreadSerializer.descriptor); id!! },
        chatId!!,
        title!!,
        isStarred,
        suggestion!!,
    )

    override fun hashCode(): Int {
        // Hashes in serializer order (id, chatId, title, suggestion, isStarred), matching toString
        // rather than the constructor.
        val result = (((id.hashCode() * 31 + chatId.hashCode()) * 31 + title.hashCode()) * 31 +
            suggestion.hashCode()) * 31
        return isStarred.hashCode() + result
    }

    override fun toString(): String =
        "CachedChatThread(id=$id, chatId=$chatId, title=$title, suggestion=$suggestion, isStarred=$isStarred)"

    public companion object
}
