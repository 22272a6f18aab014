/*
 * Wraps search result data as a serializable chat event with one required payload.
 */
package app.chat.model

import kotlinx.serialization.Serializable

@Serializable
data class SearchResults(val data: SERPResultsData) : ChatEvent
