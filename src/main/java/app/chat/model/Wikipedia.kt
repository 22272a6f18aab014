/*
 * Serializable app data wrapping a WikipediaData list. Equality, hash and text come only from that
 * list.
 */
package app.chat.model

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
class Wikipedia(
    val data: List<WikipediaData>,
) : AppData {
    companion object {
        val serializers: Array<KSerializer<List<WikipediaData>>> = arrayOf(ListSerializer(WikipediaData.serializer()))
    }

    /**
     * Two instances are equal when their lists hold equal items in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Wikipedia) return false
        return data == other.data
    }

    override fun hashCode(): Int = data.hashCode()

    override fun toString(): String = "Wikipedia(data=$data)"
}
