package app.chat.model

import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so either may be absent from the serialized input.
 */
@Serializable
data class SourcesConfig(
    val sources: List<Item>? = null,
    val searchDepth: PaymentDataSerializer? = null
)
