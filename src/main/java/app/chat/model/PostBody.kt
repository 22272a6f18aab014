/*
 * Holds a query string and a list of chat turns, with equality and hashing by content.
 * PostBodySerializer builds it through the bitmask constructor, which requires that the query was
 * present and fills an absent chat with an empty list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package app.chat.model

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = PostBodySerializer::class)
class PostBody {
    val query: String

    val chat: List<*>

    constructor(query: String, chat: List<*>) {
        this.query = query
        this.chat = chat
    }

    /**
     * seen has bit 0 set when q was read and bit 1 when chat was read. For example, seen = 1 gives
     * chat = DEFAULT_0, while seen = 2 throws because q is missing.
     */
    constructor(seen: Int, query: String?, chat: List<*>?) {
        if (1 != (seen and 1)) {
            throwMissingFieldException(seen, 1, PostBodySerializer.descriptor)
        }
        this.query = query!!
        this.chat = if ((seen and 2) == 0) DEFAULT_0 else chat!!
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostBody) return false
        if (this.query != other.query) return false
        if (this.chat != other.chat) return false
        return true
    }

    override fun hashCode(): Int {
        var result = query.hashCode()
        result = 31 * result + chat.hashCode()
        return result
    }

    override fun toString(): String = "PostBody(query=" + query + ", chat=" + chat + ")"

    companion object {
        val DEFAULT_0: List<*> = emptyList<Any>()

        val serializers: Array<KSerializer<*>?> = arrayOf(
            null,
            ListSerializer(GroupedChatTurnTextSerializer))
    }
}
