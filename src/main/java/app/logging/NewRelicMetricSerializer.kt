/*
 * Converts NewRelicMetric to and from a four-element structure keyed metricName, value, metricType
 * and additionalMetricDimensions. Decoding reads the elements in whatever order they arrive and
 * marks each one in a bitmask. It rejects input that has no name and fills in the class defaults
 * for any of the other three that are missing. Encoding always writes the name, leaves out value
 * and type when they equal their defaults unless the format asks for defaults, and leaves out
 * empty extras. The descriptor's element order is shared with NewRelicMetric.fieldSerializers and
 * childSerializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.logging

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.json.JsonElement

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object NewRelicMetricSerializer : GeneratedSerializer<NewRelicMetric> {
    /**
     * Only metricName is non-optional. These strings are the keys on the wire, so renaming one
     * changes the format.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quavivan.chat.data.model.logging.NewRelicMetric", this, 4).apply {
        addElement("metricName", false)
        addElement("value", true)
        addElement("metricType", true)
        addElement("additionalMetricDimensions", true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): NewRelicMetric {
        val reader = decoder.beginStructure(descriptor)
        val fieldSerializers = NewRelicMetric.fieldSerializers
        // Bits: 1 for name, 2 for value, 4 for type, 8 for extras.
        var seen = 0
        var name: String? = null
        var type: MetricType? = null
        var extras: Map<String, JsonElement>? = null
        // The 0L placeholder is never returned, because an absent value becomes 1L below.
        var value = 0L
        var reading = true
        while (reading) {
            when (val index = reader.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    reading = false
                }
                0 -> {
                    name = reader.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    value = reader.decodeLongElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    // The enum and map elements are decoded through fieldSerializers with an
                    // unchecked cast, and the current local is passed as the previous value.
                    type = reader.decodeSerializableElement(descriptor, 2, fieldSerializers[2] as KSerializer<MetricType>, type)
                    seen = seen or 4
                }
                3 -> {
                    extras = reader.decodeSerializableElement(descriptor, 3, fieldSerializers[3] as KSerializer<Map<String, JsonElement>>, extras)
                    seen = seen or 8
                }
                else -> {
                    throw UnknownFieldException(index)
                }
            }
        }
        reader.endStructure(descriptor)
        // Each bit of seen marks a decoded field; the name is required, the others fall back to their defaults
        if ((seen and 1) != 1) {
            // Example: input holding only value and type gives seen 6, and 6 and 1 is 0, so this
            // throws and reports the missing metricName element.
            throwMissingFieldException(seen, 1, descriptor)
        }
        return NewRelicMetric(
            name!!,
            if ((seen and 2) == 0) 1L else value,
            if ((seen and 4) == 0) MetricType.Info else type!!,
            if ((seen and 8) == 0) mapOf() else extras!!
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: NewRelicMetric) {
        val writer = encoder.beginStructure(descriptor)
        writer.encodeStringElement(descriptor, 0, value.name)
        // shouldEncodeElementDefault follows the format's default-encoding setting. With that
        // setting off, a value of 1 is omitted and a value of 5 is written.
        if (writer.shouldEncodeElementDefault(descriptor, 1) || value.value != 1L) {
            writer.encodeLongElement(descriptor, 1, value.value)
        }
        if (writer.shouldEncodeElementDefault(descriptor, 2) || value.type != MetricType.Info) {
            writer.encodeSerializableElement(descriptor, 2, NewRelicMetric.fieldSerializers[2] as KSerializer<MetricType>, value.type)
        }
        val emptyExtras = emptyMap<Any, Any>()
        // Extras skip the default-encoding check, so an empty map is never written. Map equality
        // ignores the type arguments of emptyExtras.
        if (value.extras != emptyExtras) {
            writer.encodeSerializableElement(descriptor, 3, NewRelicMetric.fieldSerializers[3] as KSerializer<Map<String, JsonElement>>, value.extras)
        }
        writer.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Entries must be in descriptor index order, and the !! calls need fieldSerializers entries 2
     * and 3 to be non-null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        Long.serializer(),
        NewRelicMetric.fieldSerializers[2]!!,
        NewRelicMetric.fieldSerializers[3]!!
    )
}
