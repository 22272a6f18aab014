/*
 * A hand-written serializer for Relationships with two elements, question at index 0 and answer at
 * index 1, each a nullable QuestionAndAnswer. Decoding follows the same pattern as
 * EntrySerializer: it reads elements in any order until DECODE_DONE and sets one bit per element
 * found. It then hands the mask and both values to Relationships' constructor. Encoding leaves out
 * a null element unless the format asks for defaults to be encoded.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat.threads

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

@OptIn(InternalSerializationApi::class)
object RelationshipsSerializer : GeneratedSerializer<Relationships> {
    /**
     * Both elements are marked optional, so an empty object is valid input.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.quavivan.chat.data.model.threads.ThreadItem.Entry.Relationships",
            this,
            2
        ).apply {
            addElement("question", isOptional = true)
            addElement("answer", isOptional = true)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()

    /**
     * The order matches the descriptor: question first, then answer.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            QuestionAndAnswer.serializer().nullable,
            QuestionAndAnswer.serializer().nullable
        )

    /**
     * Neither element is required here, so decoding never fails for missing fields; any such check
     * happens in the constructor that receives the mask.
     */
    override fun deserialize(decoder: Decoder): Relationships {
        val flagStore = descriptor
        val reader = decoder.beginStructure(flagStore)
        // Bit mask of the elements that were present in the input
        var seenFlags = 0
        var questionField: QuestionAndAnswer? = null
        var answerField: QuestionAndAnswer? = null
        
        var running = true
        // When an element repeats, the later value replaces the earlier one.
        while (running) {
            when (val index = reader.decodeElementIndex(flagStore)) {
                CompositeDecoder.DECODE_DONE -> running = false
                0 -> {
                    questionField =
                        reader.decodeNullableSerializableElement(flagStore, 0, QuestionAndAnswer.serializer(), questionField)
                    // For example, input with only answer gives a mask of 2, input with both
                    // elements gives 3, and an empty object gives 0 with both fields null.
                    seenFlags = seenFlags or 1
                }
                1 -> {
                    answerField =
                        reader.decodeNullableSerializableElement(flagStore, 1, QuestionAndAnswer.serializer(), answerField)
                    seenFlags = seenFlags or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closing the structure before building the result lets the format finish reading the
        // object.
        reader.endStructure(flagStore)
        return Relationships(seenFlags, questionField, answerField)
    }

    override fun serialize(
        encoder: Encoder,
        value: Relationships
    ) {
        val flagStore = descriptor
        val writer = encoder.beginStructure(flagStore)
        
        // A null question is written as an explicit null only when the format encodes defaults;
        // otherwise it is left out of the output.
        if (writer.shouldEncodeElementDefault(flagStore, 0) || value.question != null) {
            writer.encodeNullableSerializableElement(flagStore, 0, QuestionAndAnswer.serializer(), value.question)
        }
        
        // answer follows the same rule as question.
        if (writer.shouldEncodeElementDefault(flagStore, 1) || value.answer != null) {
            writer.encodeNullableSerializableElement(flagStore, 1, QuestionAndAnswer.serializer(), value.answer)
        }
        
        writer.endStructure(flagStore)
    }
}
