/*
 * Reads and writes ABTestSliceData as a structure with one required map element. Decoding loops
 * over element indices until the end marker, rejects any index except 0, and records in a bit mask
 * that the map was seen. After endStructure it checks that bit before it builds the object.
 * Encoding writes that one element. Both directions take the element serializer from
 * ABTestSliceData.childSerializers[0], so they stay in step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.chat.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ABTestSliceDataSerializer : GeneratedSerializer<ABTestSliceData> {
    /**
     * Built once. Element 0, "exactAbTestSlices", is added as not optional, so
     * throwMissingFieldException reports it by that name. Passing this ties the descriptor to this
     * serializer.
     */
    override val descriptor: SerialDescriptor =
        run {
            val serialDescriptor = PluginGeneratedSerialDescriptor("com.quavivan.chat.data.model.chat.SSEToken.ABTestSliceData", this, 1)
            serialDescriptor.addElement("exactAbTestSlices", false)
            serialDescriptor
        }
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(ABTestSliceData.childSerializers[0])
    }
    override fun deserialize(decoder: Decoder): ABTestSliceData {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        val array = ABTestSliceData.childSerializers
        // Starts null and is passed back as the previous value, so a repeated key hands the
        // earlier map to the element serializer.
        var slices: Map<*, *>? = null
        var reading = true
        var seen = 0
        while (reading) {
            val i = composite.decodeElementIndex(descriptor)
            // -1 is CompositeDecoder.DECODE_DONE, the end of the structure.
            if (i == -1) {
                reading = false
            } else {
                if (i != 0) {
                    throw UnknownFieldException(i)
                }
                // Bit 1 means the map element was read at least once.
                seen = 1
                slices = composite.decodeSerializableElement(descriptor, 0, array[0] as KSerializer<Map<*, *>?>, slices) as Map<*, *>?
            }
        }
        composite.endStructure(descriptor)
        // the only element is required
        if (1 != (seen and 1)) {
            // For example, input {} leaves seen at 0, 0 and 1 is 0, so this throws and names
            // exactAbTestSlices.
            throwMissingFieldException(seen, 1, descriptor)
        }
        // The map is cast without checks to Map<String, String>, so key and value types depend on
        // childSerializers[0].
        return ABTestSliceData(slices!! as Map<String, String>)
    }
    override fun serialize(encoder: Encoder, value: ABTestSliceData) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, ABTestSliceData.childSerializers[0] as KSerializer<Any?>, value.slices)
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
