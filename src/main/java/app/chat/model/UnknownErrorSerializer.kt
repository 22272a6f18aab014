/*
 * Serializer for LocalErrorEvent, which carries a single required message string. Its descriptor
 * carries an event class discriminator annotation, while decoding and encoding only ever touch
 * element 0, message. Input without message fails with a missing-field error instead of producing
 * an event with a null message.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.chat.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object UnknownErrorSerializer : GeneratedSerializer<LocalErrorEvent> {

    override val descriptor: SerialDescriptor = run {
        // The element count 1 must match the one addElement call below.
        val descriptor = PluginGeneratedSerialDescriptor("com.quavivan.chat.data.model.chat.SSEToken.Error.Unknown", this, 1)
        descriptor.addElement("message", false)
        // Attaches JsonClassDiscriminatorImpl("event") so that code reading descriptor annotations can find
        // it.
        descriptor.pushClassAnnotation(JsonClassDiscriminatorImpl("event"))
        descriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer)
    }

    override fun deserialize(decoder: Decoder): LocalErrorEvent {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        var index = 0
        var str: String? = null
        var complete = false
        while (!complete) {
            when (val i = input.decodeElementIndex(descriptor)) {
                // Any index besides DECODE_DONE and 0 throws UnknownFieldException.
                CompositeDecoder.DECODE_DONE -> complete = true
                0 -> {
                    str = input.decodeStringElement(descriptor, 0)
                    // Bit 1 records that message was read. If the structure ends without it, index
                    // stays 0 and the check below throws.
                    index = index or 1
                }
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)
        // Every element is required
        if ((index and 1) != 1) throwMissingFieldException(index, 1, descriptor)
        // The assertion cannot fail because the mask check has already required message.
        return LocalErrorEvent(message = str!!)
    }

    override fun serialize(encoder: Encoder, value: LocalErrorEvent) {
        val descriptor = descriptor
        val input = encoder.beginStructure(descriptor)
        val str = value.message
        // Serialize writes message unconditionally, so every encoded event has the element that
        // deserialize requires.
        input.encodeStringElement(descriptor, 0, str)
        input.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
