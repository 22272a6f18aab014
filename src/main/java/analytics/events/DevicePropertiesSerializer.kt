// StringSerializer, UnknownFieldException and EMPTY_SERIALIZER_ARRAY are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package analytics.events

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for DeviceProperties that maps four string elements by index, with deserialize and
 * serialize both relying on the element order fixed in descriptor.
 */
@InternalSerializationApi
public object DevicePropertiesSerializer : GeneratedSerializer<DeviceProperties> {
    /**
     * Element indices 0–3 are screen_width, screen_height, viewport_width and viewport_height.
     * Every when branch and every encodeStringElement call uses these same numbers, so any
     * reordering here must be mirrored below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quavivan.chat.data.model.analytics.EventDTO.DeviceProperties", this, 4).apply {
        addElement("screen_width", false)
        addElement("screen_height", false)
        addElement("viewport_width", false)
        addElement("viewport_height", false)
    }

    /**
     * One serializer per element, in descriptor order, and all four are strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
    )

    override fun deserialize(decoder: Decoder): DeviceProperties {
        val descriptor = this.descriptor
        val reader = decoder.beginStructure(descriptor)
        // Bit i is set once element i has been read. For example, reading only screen_width and
        // viewport_width gives 0b0101 = 5, and reading all four gives 0b1111 = 15.
        var valueMask: Int = 0
        var screenWidth: String? = null
        var screenHeight: String? = null
        var viewportWidth: String? = null
        var viewportHeight: String? = null
        var calculateMask = true
        // Elements may arrive in any order. A repeated index overwrites the earlier value and
        // leaves its bit set, and an index outside 0–3 throws UnknownFieldException.
        while (calculateMask) {
            val elementIndex = reader.decodeElementIndex(descriptor)
            when (elementIndex) {
                CompositeDecoder.DECODE_DONE -> calculateMask = false
                0 -> {
                    screenWidth = reader.decodeStringElement(descriptor, 0)
                    valueMask = valueMask or 0b1
                }
                1 -> {
                    screenHeight = reader.decodeStringElement(descriptor, 1)
                    valueMask = valueMask or 0b10
                }
                2 -> {
                    viewportWidth = reader.decodeStringElement(descriptor, 2)
                    valueMask = valueMask or 0b100
                }
                3 -> {
                    viewportHeight = reader.decodeStringElement(descriptor, 3)
                    valueMask = valueMask or 0b1000
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        // Runs only after DECODE_DONE, once the loop has read every element the decoder offered.
        reader.endStructure(descriptor)

        // Fields that never arrived stay null with their bits clear, and both the values and the
        // mask are handed to the constructor.
        return DeviceProperties(
            valueMask,
            screenWidth,
            screenHeight,
            viewportWidth,
            viewportHeight
        )
    }

    /**
     * Writes all four fields in index order with no skipping, so the output always carries every
     * element.
     */
    override fun serialize(encoder: Encoder, value: DeviceProperties) {
        val descriptor = this.descriptor
        val writer = encoder.beginStructure(descriptor)

        writer.encodeStringElement(descriptor, 0, value.screenWidth)
        writer.encodeStringElement(descriptor, 1, value.screenHeight)
        writer.encodeStringElement(descriptor, 2, value.viewportWidth)
        writer.encodeStringElement(descriptor, 3, value.viewportHeight)
        writer.endStructure(descriptor)
    }

    /**
     * DeviceProperties has no type parameters, so there are no serializers to supply.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
