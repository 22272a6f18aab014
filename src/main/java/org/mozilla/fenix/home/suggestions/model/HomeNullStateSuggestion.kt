package org.mozilla.fenix.home.suggestions.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data class representing a homepage null state suggestion.
 *
 * @property title The title of the suggestion.
 * @property query The query associated with the suggestion.
 * @property imageUrl The URL of the image associated with the suggestion.
 * @property category The category of the suggestion.
 * @property type The type of the suggestion.
 * @property text The text of the suggestion.
 */
@Serializable
data class HomeNullStateSuggestion(
    val title: String,
    val query: String,
    @SerialName("image") val imageUrl: String,
    @SerialName("topic") val category: String,
    val type: String? = null,
    val text: String? = null,
)
