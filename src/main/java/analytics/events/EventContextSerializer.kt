/*
 * Encodes and decodes EventContext by hand as a two-element structure whose elements are both
 * optional, nullable strings. The descriptor is built once in init and shared by serialize and
 * deserialize. Element index 0 must map to featureName and index 1 to screenName in both
 * directions and in childSerializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package analytics.events

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object EventContextSerializer : GeneratedSerializer<EventContext> {
    override val descriptor: SerialDescriptor
    init {
        // The element count of 2 must match the addElement calls below. The true flag marks each
        // element optional, so a missing key decodes to null.
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.quavivan.chat.data.model.analytics.EventDTO.EventContext", this, 2)
        serialDescriptor.addElement("featureName", true)
        serialDescriptor.addElement("screenName", true)
        descriptor = serialDescriptor
    }

    public override fun serialize(encoder: Encoder, value: EventContext) {
        val serialDescriptor = descriptor
        val output = encoder.beginStructure(serialDescriptor)
        // A null featureName is written only if the format asks for defaults. For example, a null
        // name with defaults off writes nothing for index 0.
        val writeFeatureName = output.shouldEncodeElementDefault(serialDescriptor, 0) || value.`featureName` != null
        if (writeFeatureName)
            output.encodeNullableSerializableElement(serialDescriptor, 0, String.serializer(), value.`featureName`)
        val writeScreenName = output.shouldEncodeElementDefault(serialDescriptor, 1) || value.`screenName` != null
        if (writeScreenName)
            output.encodeNullableSerializableElement(serialDescriptor, 1, String.serializer(), value.`screenName`)
        output.endStructure(serialDescriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable, String.serializer().nullable)

    public override fun deserialize(decoder: Decoder): EventContext {
        var reading = true
        var featureName = null as String?
        var screenName = null as String?
        val serialDescriptor = descriptor
        val input = decoder.beginStructure(serialDescriptor)
        while (reading) {
            // Elements may arrive in any order or be absent. The loop runs until DECODE_DONE, and
            // any field never read stays null.
            when(val index = input.decodeElementIndex(serialDescriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    reading = false
                }
                0 -> {
                    // If the key repeats, the later value replaces the earlier one because the
                    // result is assigned back to featureName.
                    featureName = input.decodeNullableSerializableElement(serialDescriptor, index, String.serializer(), featureName)
                }
                1 -> {
                    screenName = input.decodeNullableSerializableElement(serialDescriptor, index, String.serializer(), screenName)
                }
                else -> {
                    // Any index other than 0 or 1 is an element this descriptor does not declare.
                    throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(serialDescriptor)
        return EventContext(featureName, screenName)
    }
}
