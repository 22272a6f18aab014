/*
 * Serializable chat event pairing an index with a Source.
 */
package app.chat.model

import kotlinx.serialization.Serializable

@Serializable
data class SourceToken(
    val index: Int,
    val source: Source,
) : ChatEvent
