package org.mozilla.fenix.home.suggestions.model

import kotlinx.serialization.Serializable

/**
 * Data class representing a homepage null state suggestion category.
 *
 * @property category The category.
 * @property suggestions The list of suggestions in the category.
 */
@Serializable
data class HomeNullStateSuggestionCategory(
    val category: String,
    val suggestions: List<HomeNullStateSuggestion>,
)
