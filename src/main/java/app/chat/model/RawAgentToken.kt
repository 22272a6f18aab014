/*
 * A serializable chat event that wraps a single RawAgentTokenData payload.
 */
package app.chat.model

import kotlinx.serialization.Serializable

@Serializable
data class RawAgentToken(
        val data: RawAgentTokenData,
) : ChatEvent
