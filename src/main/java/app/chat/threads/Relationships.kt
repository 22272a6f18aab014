package app.chat.threads

import kotlinx.serialization.Serializable

/**
 * Both links are optional; a missing key decodes as null.
 */
@Serializable
data class Relationships(
    val question: QuestionAndAnswer? = null,
    val answer: QuestionAndAnswer? = null
) {
    /** Decoding constructor; unset bits of [seen] leave the defaults. */
    constructor(seen: Int, question: QuestionAndAnswer?, answer: QuestionAndAnswer?) : this(
        question = if ((seen and 1) == 0) null else question,
        answer = if ((seen and 2) == 0) null else answer
    )
}
