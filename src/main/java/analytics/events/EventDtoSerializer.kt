/*
 * Reads and writes EventDTO as three required elements: the event name, device properties and
 * event data. Element order in the descriptor fixes the indices used in each method and the
 * read-mask bits 1, 2 and 4. Nested values go through DevicePropertiesSerializer and
 * EventDataSerializer. Serializing always writes all three elements in that order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package analytics.events

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object EventDtoSerializer : GeneratedSerializer<EventDTO> {
    /**
     * All three elements are marked non-optional, so an input missing any of them leaves that bit
     * clear in the mask.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quavivan.chat.data.model.analytics.EventDTO", this, 3)
            .apply {
                addElement("eventName", false)
                addElement("deviceProperties", false)
                addElement("eventData", false)
            }

    /**
     * Element serializers in descriptor order: a String, then the two nested serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            DevicePropertiesSerializer,
            EventDataSerializer,
        )

    override fun deserialize(decoder: Decoder): EventDTO {
        val read = decoder.beginStructure(descriptor)
        var init = true
        // One bit per field that was read.
        var index = 0
        var eventName: String? = null
        var deviceProperties: DeviceProperties? = null
        var eventData: EventData? = null
        // Loops until decodeElementIndex returns -1. Keys may come in any order, and an index
        // above 2 throws UnknownFieldException.
        while (init) {
            when (val field = read.decodeElementIndex(descriptor)) {
                -1 -> {
                    init = false
                }
                0 -> {
                    eventName = read.decodeStringElement(descriptor, 0)
                    index = index or 1
                }
                1 -> {
                    // The value read so far is passed as the previous value to the nested
                    // serializer.
                    deviceProperties =
                        read.decodeSerializableElement(
                            descriptor,
                            1,
                            DevicePropertiesSerializer,
                            deviceProperties,
                        )
                    index = index or 2
                }
                2 -> {
                    eventData =
                        read.decodeSerializableElement(
                            descriptor,
                            2,
                            EventDataSerializer,
                            eventData,
                        )
                    index = index or 4
                }
                else -> throw UnknownFieldException(field)
            }
        }
        read.endStructure(descriptor)
        // Passes the mask and the possibly null values to an EventDTO constructor that takes them
        // in this order. For example, input holding only eventName gives a mask of 1 and two
        // nulls.
        return EventDTO(index, eventName, deviceProperties, eventData)
    }

    /**
     * No element here is conditional: all three are always encoded.
     */
    override fun serialize(encoder: Encoder, value: EventDTO) {
        val write = encoder.beginStructure(descriptor)
        write.encodeStringElement(descriptor, 0, value.eventName)
        write.encodeSerializableElement(descriptor, 1, DevicePropertiesSerializer, value.deviceProperties)
        write.encodeSerializableElement(descriptor, 2, EventDataSerializer, value.eventData)
        write.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
