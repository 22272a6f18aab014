/*
 * A serializable update response with five required values, handled by
 * UpdateThreadsResponseSerializer. The secondary constructor takes that serializer's presence mask
 * and nullable fields. It checks that all five bits are set before unwrapping any value. Equality,
 * hashing and the string form all cover the five properties in declaration order.
 */
package app.chat.threads

import kotlinx.datetime.Instant
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = UpdateThreadsResponseSerializer::class)
class UpdateThreadsResponse(
    val id: String,
    val chatId: String,
    val title: String,
    val lastUpdated: Instant,
    val starred: Boolean,
) {
    /** Decoding constructor; all five elements are required (mask 0x1F). */
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, lastUpdated: Instant?, id: String?, chatId: String?, title: String?, starred: Boolean) : this(
        id = kotlin.run {
            // 0x1F covers bits 0 to 4. For example, seen = 0x1B has bit 2 clear, so 0x1B and 0x1F
            // gives 0x1B, which is not 0x1F, and the call throws a missing-field error built from
            // the descriptor.
            if ((seen and 0x1F) != 0x1F) {
                throwMissingFieldException(seen, 0x1F, UpdateThreadsResponseSerializer.descriptor)
            }
            // The check sits in the first argument, so it runs before any of the !! unwraps below.
            // Once every bit is set, a !! fails only if a value was flagged as present but still
            // null.
            id!!
        },
        chatId = chatId!!,
        title = title!!,
        lastUpdated = lastUpdated!!,
        starred = starred
    )

    /**
     * All five properties must match, including the lastUpdated Instant.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateThreadsResponse) return false

        if (id != other.id) return false
        if (chatId != other.chatId) return false
        if (title != other.title) return false
        if (lastUpdated != other.lastUpdated) return false
        if (starred != other.starred) return false

        return true
    }

    /**
     * Multiplies the running value by 31 at each step, in the same order as equals; no property is
     * nullable, so no null case is needed.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + chatId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + lastUpdated.hashCode()
        result = 31 * result + starred.hashCode()
        return result
    }

    override fun toString(): String =
        "UpdateThreadsResponse(" +
                "id=$id, " +
                "chatId=$chatId, " +
                "title=$title, " +
                "lastUpdated=$lastUpdated, " +
                "starred=$starred" +
                ")"

    /**
     * An empty companion, where the serialization plugin places serializer() for this class.
     */
    companion object
}
