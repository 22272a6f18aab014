@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.chat.model

@kotlinx.serialization.Serializable(with = IntentDataSerializer::class)
data class IntentData(
    val name: String?,
    val probabilityMap: ProbabilityMap
) {
    // Used by the serializer; `seen` has one bit per decoded field and both fields are required
    constructor(seen: Int, name: String?, probabilityMap: ProbabilityMap?) : this(
        name,
        kotlin.run {
            // Mask 3 covers bits 0 and 1. name may still be null after decoding, and only
            // probabilityMap is forced non-null.
            if (3 != (seen and 3)) kotlinx.serialization.internal.throwMissingFieldException(seen, 3, IntentDataSerializer.descriptor)
            probabilityMap!!
        }
    )

    companion object
}
