/*
 * A clarifying question with optional text, suggestion list and answer type, each null when
 * absent; answerType uses the answer_type key.
 */
package app.chat.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.Serializable

@Serializable
data class ClarificationQuestion(
    val question: String? = null,
    val suggestions: List<String>? = null,
    @SerialName("answer_type") val answerType: String? = null
) {
    /**
     * The field order question, suggestions, answerType gives indices 0, 1, 2, matching the three
     * array slots.
     */
    companion object {
        /** Only index 1, suggestions, needs a serializer from here. */
        val childSerializers: Array<KSerializer<List<String>>?> = arrayOf(null, ListSerializer(String.serializer()), null)
    }
}
