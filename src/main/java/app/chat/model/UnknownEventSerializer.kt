/*
 * Reads and writes UnknownEvent2 as a structure with two required string elements, event and data.
 * Decoding loops over element indices until the end marker and stores each string. It records each
 * one in a bit mask (1 for event, 2 for data) and rejects any other index. After endStructure it
 * requires both bits before it builds the object. Encoding writes event and then data. The
 * descriptor marks "event" as the JSON class discriminator key.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.chat.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object UnknownEventSerializer : GeneratedSerializer<app.chat.model.UnknownEvent2> {
    override val descriptor: SerialDescriptor =
        run {
            // Serial name "unknown" with two elements. Both are added as not optional, so a
            // missing one is reported by name.
            val serialDescriptor = PluginGeneratedSerialDescriptor("unknown", this, 2)
            serialDescriptor.addElement("event", false)
            serialDescriptor.addElement("data", false)
            serialDescriptor.pushClassAnnotation(JsonClassDiscriminatorImpl("event"))
            serialDescriptor
        }
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), String.serializer())
    }
    override fun deserialize(decoder: Decoder): app.chat.model.UnknownEvent2 {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        // Bit mask of elements read: 1 is event, 2 is data.
        var seen = 0
        var reading = true
        var event: String? = null
        var data: String? = null
        while (reading) {
            val i = composite.decodeElementIndex(descriptor)
            if (i == -1) {
                reading = false
            } else {
                // Index 1 is tested inside this branch. Any index other than 0 or 1 throws
                // UnknownFieldException.
                if (i != 0) {
                    if (i != 1) {
                        throw UnknownFieldException(i)
                    }
                    data = composite.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                } else {
                    event = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
            }
        }
        composite.endStructure(descriptor)
        // both elements are required
        if (3 != (seen and 3)) {
            // For example, input with only data leaves seen at 2, and 2 and 3 is 2, so this throws
            // and names event.
            throwMissingFieldException(seen, 3, descriptor)
        }
        // Both strings are set here, since the mask check above passed and decodeStringElement
        // returns non-null String.
        return app.chat.model.UnknownEvent2(event!!, data!!)
    }
    override fun serialize(encoder: Encoder, value: app.chat.model.UnknownEvent2) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        // Written in index order, 0 then 1, matching the descriptor.
        composite.encodeStringElement(descriptor, 0, value.event)
        composite.encodeStringElement(descriptor, 1, value.data)
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
