/*
 * Wraps an optional list of ClarificationResponse values, serialized by
 * ClarificationResponsesSerializer.
 */
package app.chat.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = ClarificationResponsesSerializer::class)
data class ClarificationResponses(
    val responses: List<ClarificationResponse>? = null,
) {
    /**
     * Index 0 holds the list serializer that ClarificationResponsesSerializer reuses for the
     * responses element.
     */
    companion object {
        // Serializers of the properties, by element index.
        internal val childSerializers: Array<KSerializer<List<ClarificationResponse>>> =
            arrayOf(ListSerializer(ClarificationResponse.serializer()))
    }
}
