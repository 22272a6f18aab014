@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.chat.model

@kotlinx.serialization.Serializable(with = SERPResultsDataSerializer::class)
data class SERPResultsData(
    val search: SerpResultsDataSearch
) {
    // Used by the serializer; `seen` has one bit per decoded field and search is required
    constructor(seen: Int, search: SerpResultsDataSearch?) : this(
        kotlin.run {
            // Bit 0 is the search field. If the bit is set but search is null, the !! below
            // throws.
            if (1 != (seen and 1)) kotlinx.serialization.internal.throwMissingFieldException(seen, 1, SERPResultsDataSerializer.descriptor)
            search!!
        }
    )

    companion object
}
