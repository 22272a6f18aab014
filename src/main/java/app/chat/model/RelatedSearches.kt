/*
 * Wraps one RelatedSearchesData payload so it can travel as a ChatEvent.
 */
package app.chat.model

import kotlinx.serialization.Serializable

@Serializable
data class RelatedSearches(val data: RelatedSearchesData) : ChatEvent
