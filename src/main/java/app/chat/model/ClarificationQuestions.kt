/*
 * Holds an optional list of clarification questions, serialized by
 * ClarificationQuestionsSerializer.
 */
package app.chat.model

import kotlinx.serialization.Serializable

@Serializable(with = ClarificationQuestionsSerializer::class)
data class ClarificationQuestions(
  val questions: List<ClarificationQuestion>? = null,
)
