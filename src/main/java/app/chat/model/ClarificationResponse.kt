/*
 * Serializable pair of an optional question and the options chosen for it.
 */
package app.chat.model

import kotlinx.serialization.Serializable

@Serializable
data class ClarificationResponse(
    val clarificationQuestion: ClarificationQuestion? = null,
    val selectedOptions: List<String>? = null,
)
