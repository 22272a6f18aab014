package app.chat.model

import kotlinx.serialization.Serializable

/**
 * Both lists are required. Decoding fails if relatedSearches is absent.
 */
@Serializable
data class RelatedSearchesData(val relatedSearches: List<String>) {
    companion object
}
