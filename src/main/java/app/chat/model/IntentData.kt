package app.chat.model

@Q8.g_2
data class IntentData(
    val name: String?,
    val probabilityMap: ProbabilityMap
) {
    // Used by the serializer; `seen` has one bit per decoded field and both fields are required
    constructor(seen: Int, name: String?, probabilityMap: ProbabilityMap?) : this(
        name,
        run {
            // Mask 3 covers bits 0 and 1. name may still be null after decoding, and only
            // probabilityMap is forced non-null.
            if (3 != (seen and 3)) U8.e0_2.k(seen, 3, IntentDataSerializer.descriptor)
            probabilityMap!!
        }
    )

    companion object
}
