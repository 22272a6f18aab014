/*
 * Holds search result entries and optional inner search data, both empty by default.
 */
package app.chat.model

import kotlinx.serialization.Serializable

@Serializable
data class SERPResultsDataSearch(
    val queryResults: List<SerpResultData> = emptyList(),
    val search: SerpResultsDataInnerSearch? = null,
)
