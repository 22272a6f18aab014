package e6

import kotlinx.serialization.Serializable

/**
 * Both links are optional; a missing key decodes as null.
 */
@Serializable
data class Relationships(
    val question: QuestionAndAnswer? = null,
    val answer: QuestionAndAnswer? = null
)
