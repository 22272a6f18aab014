/*
 * Reads and writes ClarificationResponse as a structure with two optional, nullable elements:
 * clarification_question, decoded with ClarificationQuestion's serializer, and selected_options, a
 * list of strings. Decoding starts both at null and overwrites whichever keys appear, so input
 * missing either key keeps null there. Encoding mirrors this by leaving out null fields unless the
 * format asks for defaults. The descriptor's element order and the index numbers in the decode and
 * encode branches must stay in step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.chat.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ClarificationResponseSerializer : GeneratedSerializer<ClarificationResponse> {
    override val descriptor: SerialDescriptor
    init {
        descriptor = PluginGeneratedSerialDescriptor("com.quavivan.chat.data.model.chat.ClarificationResponse", this, 2).apply {
            addElement("clarification_question", true)
            addElement("selected_options", true)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Both serializers are wrapped as nullable, so an explicit null in the input is accepted
        // for either element.
        return arrayOf(ClarificationQuestion.serializer().nullable, ListSerializer(String.serializer()).nullable)
    }

    override fun deserialize(decoder: Decoder): ClarificationResponse {
        val desc = this.descriptor
        val composite = decoder.beginStructure(desc)
        var clarificationQuestion: ClarificationQuestion? = null
        var selectedOptions: List<String>? = null
        
        while (true) {
            val index = composite.decodeElementIndex(desc)
            // -1 means no more elements; any other unlisted index throws UnknownFieldException.
            if (index == -1) break
            when (index) {
                // The value decoded so far is passed back as the previous value, which these
                // decode calls take as a parameter.
                0 -> clarificationQuestion = composite.decodeNullableSerializableElement(desc, 0, ClarificationQuestion.serializer(), clarificationQuestion)
                1 -> selectedOptions = composite.decodeNullableSerializableElement(desc, 1, ListSerializer(String.serializer()), selectedOptions)
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(desc)
        return ClarificationResponse(clarificationQuestion, selectedOptions)
    }

    override fun serialize(encoder: Encoder, value: ClarificationResponse) {
        val desc = this.descriptor
        val composite = encoder.beginStructure(desc)
        
        // A null clarificationQuestion is left out of the output unless the format asks to encode
        // defaults; when it is written, the nullable call can emit an explicit null.
        if (composite.shouldEncodeElementDefault(desc, 0) || value.clarificationQuestion != null) {
            composite.encodeNullableSerializableElement(desc, 0, ClarificationQuestion.serializer(), value.clarificationQuestion)
        }
        // The same rule applies to selectedOptions: an empty list is still written, since only
        // null counts as the default.
        if (composite.shouldEncodeElementDefault(desc, 1) || value.selectedOptions != null) {
            composite.encodeNullableSerializableElement(desc, 1, ListSerializer(String.serializer()), value.selectedOptions)
        }
        composite.endStructure(desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
