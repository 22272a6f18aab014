/*
 * Describes one thread entry: an id, a type that defaults to "threads", attributes and optional
 * relationships. EntrySerializer builds it through the bitmask constructor, where each bit of seen
 * records a field the input contained, and the constructor restores defaults for the bits left
 * unset.
 */
package app.chat.threads

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = EntrySerializer::class)
data class Entry(
    val id: String,
    val type: String? = "threads",
    val attributes: EntryAttributes,
    val relationships: Relationships? = null
) : java.io.Serializable {
    // Entry of type "threads" without relationships
    constructor(id: String, attributes: EntryAttributes) : this(
        id = id,
        type = "threads",
        attributes = attributes,
        relationships = null
    )

    /** Decoding constructor; [id] and [attributes] are required, unset bits of [seen] leave the defaults. */
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, id: String?, type: String?, attributes: EntryAttributes?, relationships: Relationships?) : this(
        id = kotlin.run {
            // Mask 5 covers bit 0 (id) and bit 2 (attributes). For example, seen = 3 gives 3 and 5
            // = 1, so decoding fails and names the absent field instead of building a half-empty
            // entry.
            if ((seen and 5) != 5) {
                throwMissingFieldException(seen, 5, EntrySerializer.descriptor)
            }
            id!!
        },
        type = if ((seen and 2) == 0) "threads" else type,
        attributes = attributes!!,
        relationships = if ((seen and 8) == 0) null else relationships
    )
}
