@file:OptIn(InternalSerializationApi::class)

package app.chat.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = YouChatIntentSerializer::class)
data class Intents(val data: IntentData) : ChatEvent {
    /**
     * This constructor takes the mask from YouChatIntentSerializer. The non-null assertion depends on
     * bit 0 meaning data was decoded.
     */
    constructor(seen: Int, data: IntentData?) : this(
        kotlin.run {
            // data (bit 0) is required
            if (1 != (seen and 1)) {
                throwMissingFieldException(seen, 1, YouChatIntentSerializer.descriptor)
            }
            data!!
        }
    )
}
