/*
 * A ChatEvent that wraps rate-limit data, with a short toString and its own envelope serializer.
 */
package app.chat.model

import kotlinx.serialization.Serializable

@Serializable(with = RateLimitsEnvelopeSerializer::class)
data class RateLimitsEvent(
  val data: RateLimitsData,
) : ChatEvent {
  override fun toString(): String = "RateLimits(data=$data)"
}
