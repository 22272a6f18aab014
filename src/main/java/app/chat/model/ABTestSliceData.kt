package app.chat.model

import kotlinx.serialization.Serializable

/**
 * Keys and values are both strings. This is the data payload of the abTestSlices event.
 */
@Serializable
data class ABTestSliceData(
    val slices: Map<String, String>
)
