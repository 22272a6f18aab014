/*
 * A serializable wrapper around one nullable body string; when body is absent from the input it
 * decodes as null, and equality and hashing depend only on body.
 */
package app.chat.threads

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.quavivan.chat.data.model.threads.ThreadItem.Entry.QuestionAndAnswer.Attributes")
class QuestionAndAnswerAttributes(
    val body: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuestionAndAnswerAttributes) return false
        if (body != other.body) return false
        return true
    }

    override fun hashCode(): Int = body?.hashCode() ?: 0

    /**
     * The label is "Attributes", the same as in EntryAttributes.toString.
     */
    override fun toString(): String = "Attributes(body=$body)"
}
