package app.chat.model

import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a null default, so partial questions still decode.
 */
@Serializable
data class ClarificationQuestion (
    val question: String? = null,
    val suggestions: List<String>? = null,
    val answerType: String? = null
)
