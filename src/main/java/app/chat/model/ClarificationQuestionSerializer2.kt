/*
 * Converts a clarification question to and from any kotlinx.serialization format by hand, in the
 * shape the serialization plugin generates. The descriptor names three optional elements.
 * deserialize reads them by index in whatever order the input gives. serialize writes each one
 * only when it is non-null or when the format asks for defaults. The suppressed visibility
 * warnings let the file reach the library's internal serializer types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object ClarificationQuestionSerializer2 : GeneratedSerializer<ClarificationQuestion> {
    /**
     * Element indexes 0 to 2 here must line up with childSerializers and with the branches in both
     * methods; reordering one without the others swaps fields.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quavivan.chat.data.model.chat.SSEToken.ClarificationQuestion", ClarificationQuestionSerializer2, 3).apply {
        addElement("question", isOptional = true)
        addElement("suggestions", isOptional = true)
        addElement("answer_type", isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable,
        ClarificationQuestion.childSerializers[1]!!.nullable,
        StringSerializer.nullable,
    )

    /**
     * Any element that is missing stays null, because every element is optional, so no
     * missing-field check follows the loop. An index outside 0 to 2 ends decoding with
     * UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): ClarificationQuestion {
        val decoder = decoder.beginStructure(descriptor)
        val childSerializers = ClarificationQuestion.childSerializers
        var question: String? = null
        var suggestions: List<String>? = null
        var answerType: String? = null
        // One bit per element that was read
        var bitMask0 = 0
        var done = false
        while (!done) {
            when (val index = decoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> done = true
                0 -> {
                    question = decoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer, question)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    // Uses the element serializer that ClarificationQuestion itself publishes at
                    // index 1, made nullable, and casts the untyped result back to a list.
                    suggestions = decoder.decodeNullableSerializableElement(descriptor, 1, childSerializers[1]!!.nullable, suggestions) as List<String>?
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    answerType = decoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer, answerType)
                    bitMask0 = bitMask0 or 4
                }

                else -> throw UnknownFieldException(index)
            }
        }

        decoder.endStructure(descriptor)
        return ClarificationQuestion(question, suggestions, answerType)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun serialize(encoder: Encoder, value: ClarificationQuestion) {
        val output = encoder.beginStructure(descriptor)

        // With default settings a null field is left out, so a question with only question set
        // encodes just that one key. A format that encodes defaults writes the nulls too.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.question != null) {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.question)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.suggestions != null) {
            output.encodeNullableSerializableElement(descriptor, 1, ClarificationQuestion.childSerializers[1]!!.nullable, value.suggestions)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.answerType != null) {
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.answerType)
        }
        output.endStructure(descriptor)
    }
}
