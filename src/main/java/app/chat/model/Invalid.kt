/*
 * Keeps an event's name and data text, plus an Exception that InvalidEventSerializer neither
 * writes nor reads.
 */
@file:OptIn(InternalSerializationApi::class)

package app.chat.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = InvalidEventSerializer::class)
data class Invalid(
    val event: String,
    val data: String,
    val ex: Exception = Exception()
) : ChatEvent {
    /**
     * Example: seen 1 (event only) gives 1 and 3 = 1, not 3, so this throws and names data. A
     * decoded Invalid always gets a fresh Exception.
     */
    constructor(seen: Int, event: String?, data: String?) : this(
        kotlin.run {
            // event and data (bits 0 and 1) are required
            if (3 != (seen and 3)) {
                throwMissingFieldException(seen, 3, InvalidEventSerializer.descriptor)
            }
            event!!
        },
        data!!,
        Exception()
    )
}
