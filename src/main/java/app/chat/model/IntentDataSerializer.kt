/*
 * Encodes and decodes IntentData as a two-field structure. The first field, llm_intent, is a
 * nullable string; the second, llm_intent_prob_map, is handled by
 * IntentDataProbabilitiesSerializer. Decoding reads fields in whatever order the format yields
 * them and records each field seen as a bit in a mask. The mask and the values are then passed to
 * the IntentData constructor. Encoding writes both fields in index order.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.chat.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object IntentDataSerializer : GeneratedSerializer<IntentData> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quavivan.chat.data.model.chat.SSEToken.IntentData", this, 2).apply {
            // Both elements are marked not optional. Their indices, 0 and 1, must match the child
            // serializers and the when branches.
            addElement("llm_intent", false)
            addElement("llm_intent_prob_map", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        IntentDataProbabilitiesSerializer,
    )

    override fun deserialize(decoder: Decoder): IntentData {
        val descriptor = this.descriptor
        val reader: CompositeDecoder = decoder.beginStructure(descriptor)
        var flag = true
        // Bit 1 marks llm_intent as read and bit 2 marks the map as read. A payload with both
        // fields gives 3, and one with only the map gives 2.
        var fieldMask = 0
        var intentName: String? = null
        var probabilities: ProbabilityMap? = null

        while (flag) {
            // The decoder returns -1, which is CompositeDecoder.DECODE_DONE, when the structure
            // has no more fields. Any index other than 0 or 1 raises UnknownFieldException.
            val field = reader.decodeElementIndex(descriptor)
            when (field) {
                -1 -> flag = false
                0 -> {
                    intentName = reader.decodeNullableSerializableElement(descriptor, 0, String.serializer(), intentName) as String?
                    fieldMask = fieldMask or 1
                }
                1 -> {
                    probabilities = reader.decodeSerializableElement(descriptor, 1, IntentDataProbabilitiesSerializer, probabilities) as ProbabilityMap?
                    fieldMask = fieldMask or 2
                }
                else -> throw UnknownFieldException(field)
            }
        }

        reader.endStructure(descriptor)
        return IntentData(fieldMask, intentName, probabilities)
    }

    override fun serialize(encoder: Encoder, value: IntentData) {
        val descriptor = this.descriptor
        val writer: CompositeEncoder = encoder.beginStructure(descriptor)
        writer.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.name)
        writer.encodeSerializableElement(descriptor, 1, IntentDataProbabilitiesSerializer, value.probabilityMap)
        writer.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
