/*
 * A serializable pair made of a nullable type string, which defaults to an empty string, and a
 * required attributes object, with equality and hashing based on both.
 */
package app.chat.threads

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.quavivan.chat.data.model.threads.ThreadItem.Entry.QuestionAndAnswer")
class QuestionAndAnswer(
    val type: String? = "",
    val attributes: QuestionAndAnswerAttributes,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuestionAndAnswer) return false
        if (type != other.type) return false
        if (attributes != other.attributes) return false
        return true
    }

    /**
     * Multiplies the type hash by 31 and adds the attributes hash; a null type counts as 0.
     */
    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + attributes.hashCode()
        return result
    }

    override fun toString(): String = "QuestionAndAnswer(type=$type, attributes=$attributes)"
}
