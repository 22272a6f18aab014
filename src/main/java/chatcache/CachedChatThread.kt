package chatcache

import Q8.g_2
import U8.e0_2
import java.io.Serializable

/**
 * The primary constructor puts isStarred before suggestion; the secondary one takes serializer
 * order and reorders. When any of the 31 mask bits is missing, e0_2.k is called with the mask and
 * descriptor instead of reading id.
 */
@g_2
public data class CachedChatThread(
    val id: String,
    val chatId: String,
    val title: String,
    val isStarred: Boolean,
    val suggestion: String,
) : Serializable {

    // Used by the serializer; all five fields have to be present
    public constructor(
        seen: Int,
        id: String?,
        chatId: String?,
        title: String?,
        suggestion: String?,
        isStarred: Boolean,
    ) : this(
        if (31 != (seen and 0x1f)) e0_2.k(seen, 31, CachedChatThreadSerializer.descriptor) else id!!,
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
