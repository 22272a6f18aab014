/*
 * Encodes ClarificationResponses as a one-element structure whose only element, responses, is an
 * optional nullable list. That list is handled by the serializer kept in the
 * ClarificationResponses companion. serialize, deserialize and childSerializers all fetch that
 * serializer at index 0, so the companion array and the descriptor's element order must stay
 * aligned.
 */
@file:OptIn(InternalSerializationApi::class)
// The serializer works directly with the library's internal descriptor.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object ClarificationResponsesSerializer : GeneratedSerializer<ClarificationResponses> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quavivan.chat.data.model.chat.ClarificationResponses", this, 1).apply {
            addElement("responses", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The companion serializer is non-nullable; wrapping it with nullable lets the element
        // hold null as well as a list.
        val listSerializer = ClarificationResponses.childSerializers[0].nullable
        return arrayOf(
            listSerializer,
        )
    }

    override fun serialize(encoder: Encoder, value: ClarificationResponses) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)

        // responses is omitted when null unless the format asks for default values; an absent
        // element decodes back to null.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.responses != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                0,
                ClarificationResponses.childSerializers[0],
                value.responses
            )
        }

        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()

    override fun deserialize(decoder: Decoder): ClarificationResponses {
        val descriptor = descriptor
        var isRunning = true

        val input = decoder.beginStructure(descriptor)
        val childSerializers = ClarificationResponses.childSerializers

        var responses: List<ClarificationResponse>? = null

        while (isRunning) {
            // -1 ends the loop; any index other than 0 throws UnknownFieldException.
            when (val i = input.decodeElementIndex(descriptor)) {
                0 -> {
                    responses = input.decodeNullableSerializableElement(descriptor, 0, childSerializers[0], responses)
                }

                -1 -> isRunning = false
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)
        // There are no required elements, so there is no missing-field check; an input without
        // responses gives a null list.
        return ClarificationResponses(responses)
    }
}
