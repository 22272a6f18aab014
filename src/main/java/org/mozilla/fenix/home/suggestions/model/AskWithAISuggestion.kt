package org.mozilla.fenix.home.suggestions.model

import kotlinx.serialization.Serializable

/**
 * Built by decodeSuggestionsResults rather than decoded directly from the response JSON.
 */
@Serializable
data class AskWithAISuggestion(
    val title: String,
    val category: String,
    val thumbnailUrl: String,
    val categoryIconUrlPrefix: String,
    val query: String
)
