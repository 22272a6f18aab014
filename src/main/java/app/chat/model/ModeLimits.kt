/*
 * Wraps ModeLimitsData, the call counts, as a kotlinx-serializable ChatEvent.
 */
package app.chat.model

import kotlinx.serialization.Serializable

@Serializable
data class ModeLimits(val data: ModeLimitsData) : ChatEvent
