package app.chat.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so any subset of keys decodes.
 */
@Serializable
data class ClarificationQuestion(
    val question: String? = null,
    val suggestions: List<String>? = null,
    @SerialName("answer_type") val answerType: String? = null
)
