/*
 * Wraps one Entry as the required data element of an update payload, decoded through
 * UpdateThreadsRequestSerializer.
 */
package app.chat.threads

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/** Wraps an [Entry] in a data envelope. */
@Serializable(with = UpdateThreadsRequestSerializer::class)
data class UpdateThreadsRequest(val data: Entry) {
    /** Decoding constructor; [data] is required. */
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, data: Entry?) : this(
        kotlin.run {
            // Bit 0 is set only after data was decoded, so seen = 0 fails here before data!! is
            // reached.
            if ((seen and 1) != 1) {
                throwMissingFieldException(seen, 1, UpdateThreadsRequestSerializer.descriptor)
            }
            data!!
        }
    )
}
