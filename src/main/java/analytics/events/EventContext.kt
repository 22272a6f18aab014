/*
 * Optional feature and screen names, serialized by the hand-written EventContextSerializer.
 */
package analytics.events

import kotlinx.serialization.Serializable

@Serializable(with = EventContextSerializer::class)
data class EventContext(
    val featureName: String? = null,
    val screenName: String? = null
)
