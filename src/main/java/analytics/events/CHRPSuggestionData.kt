/*
 * Models the analytics data for a chosen follow-up suggestion. Only the index is required; the
 * count, location and type have defaults that the custom serializer omits on write and restores on
 * read.
 */
@file:OptIn(InternalSerializationApi::class)

package analytics.events

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = CHRPSuggestionDataSerializer::class)
data class CHRPSuggestionData(
    val suggestedSearchIndex: Int,
    val numSuggestedSearches: Int = 3,
    val suggestedSearchLocation: String = "related_suggestions",
    val suggestedSearchType: String = "follow_ups",
) {
    // Used when deserializing: fails on a missing required field and falls back to the defaults for absent ones.
    constructor(
        seen: Int,
        suggestedSearchIndex: Int,
        numSuggestedSearches: Int,
        suggestedSearchLocation: String?,
        suggestedSearchType: String?,
    ) : this(
        suggestedSearchIndex.also {
            // Bit 1 of seen marks suggestedSearchIndex as read, and bits 2, 4 and 8 mark the later
            // fields. For seen = 5, the index and location come from the input, while the count
            // becomes 3 and the type becomes follow_ups.
            if ((seen and 1) != 1) {
                throwMissingFieldException(seen, 1, CHRPSuggestionDataSerializer.descriptor)
            }
        },
        if ((seen and 2) == 0) 3 else numSuggestedSearches,
        if ((seen and 4) == 0) "related_suggestions" else suggestedSearchLocation!!,
        if ((seen and 8) == 0) "follow_ups" else suggestedSearchType!!,
    )
}
