/*
 * Serializable holder whose clarificationQuestions defaults to null when absent.
 */
package app.chat.model

import kotlinx.serialization.Serializable

@Serializable
data class ClarificationQuestionsData(
    val clarificationQuestions: app.chat.model.ClarificationQuestions? = null
)
