package app.chat.model

@Q8.g_2
data class SERPResultsData(
    val search: SerpResultsDataSearch
) {
    // Used by the serializer; `seen` has one bit per decoded field and search is required
    constructor(seen: Int, search: SerpResultsDataSearch?) : this(
        run {
            // Bit 0 is the search field. If the bit is set but search is null, the !! below
            // throws.
            if (1 != (seen and 1)) U8.e0_2.k(seen, 1, SERPResultsDataSerializer.descriptor)
            search!!
        }
    )

    companion object
}
