/*
 * A chat event whose only payload is an ABTestSliceData value.
 */
package app.chat.model

import kotlinx.serialization.Serializable

@Serializable
data class ABTestSlices(
    val data: ABTestSliceData,
) : ChatEvent
