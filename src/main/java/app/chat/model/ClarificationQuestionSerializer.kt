/*
 * Converts a clarification question with three optional, nullable elements: the question text, a
 * list of suggestions and an answer type. deserialize accepts elements in any order and never
 * fails for a missing one, since each absent element simply stays null. serialize leaves out null
 * elements unless the encoder asks for defaults.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.chat.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ClarificationQuestionSerializer : GeneratedSerializer<ClarificationQuestion> {
    /**
     * Every element is added as optional, so an empty structure decodes to a question whose three
     * fields are all null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quavivan.chat.data.model.chat.ClarificationQuestion", this, 3).apply {
            addElement("question", true)
            addElement("suggestions", true)
            addElement("answer_type", true)
        }

    /**
     * Slot 1 reuses the suggestions serializer from ClarificationQuestion.childSerializers and
     * makes it nullable like both string slots, keeping the order question, suggestions,
     * answer_type.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = ClarificationQuestion.childSerializers
        val stringSerializer = String.serializer()
        return arrayOf<KSerializer<*>>(
            stringSerializer.nullable,
            (serializers[1] as KSerializer<List<*>>).nullable,
            stringSerializer.nullable,
        )
    }

    /**
     * Unlike the turn and source serializers, no required-field check follows the loop. An
     * explicit null and an absent element give the same result, and an index other than 0, 1 or 2
     * raises UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): ClarificationQuestion {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        val serializers = ClarificationQuestion.childSerializers
        var question: String? = null
        var decode = true
        // One bit per element that was present in the input.
        var seen0 = 0
        var suggestions: List<*>? = null
        var answerType: String? = null
        while (decode) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> decode = false
                0 -> {
                    question = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), question)
                    seen0 = seen0 or 1
                }
                1 -> {
                    suggestions = composite.decodeNullableSerializableElement(
                        descriptor, 1, serializers[1] as KSerializer<List<*>>, suggestions
                    )
                    seen0 = seen0 or 2
                }
                2 -> {
                    answerType = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), answerType)
                    seen0 = seen0 or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // The suggestions holder is cast to List<String>? to match the constructor; a null list
        // passes through the cast unchanged.
        return ClarificationQuestion(question, suggestions as List<String>?, answerType)
    }

    /**
     * Each element is written only if it is non-null or if shouldEncodeElementDefault is true, so
     * a question with only suggestions set encodes as one element.
     */
    override fun serialize(encoder: Encoder, value: ClarificationQuestion) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.question != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.question)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.suggestions != null) {
            // Looks up the suggestions serializer again from childSerializers, using the same slot
            // 1 as deserialize.
            composite.encodeNullableSerializableElement(
                descriptor, 1, ClarificationQuestion.childSerializers[1] as KSerializer<List<*>>, value.suggestions
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.answerType != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.answerType)
        }
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
