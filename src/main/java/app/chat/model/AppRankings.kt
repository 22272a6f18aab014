/*
 * Holds the list of strings carried by an app-rankings chat event. AppRankingsSerializer decodes
 * into the secondary constructor, which checks the seen-fields mask before building the value.
 */
@file:OptIn(InternalSerializationApi::class)

package app.chat.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = AppRankingsSerializer::class)
data class AppRankings(val data: List<String>) : ChatEvent {
    /**
     * A set bit 0 in seen means data was decoded. With seen 0, the check throws and names data
     * before the !! can run.
     */
    constructor(data: List<String>?, seen: Int) : this(
        kotlin.run {
            // data (bit 0) is required
            if (1 != (seen and 1)) {
                throwMissingFieldException(seen, 1, AppRankingsSerializer.descriptor)
            }
            data!!
        }
    )

    companion object {
        @JvmField
        val dataSerializers: Array<KSerializer<List<String>>> = arrayOf(
            ListSerializer(String.serializer()),
        )
    }
}
