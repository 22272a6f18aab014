/*
 * Encodes and decodes DefaultUI as a two-element structure. The message goes through a polymorphic
 * InAppMessage2 serializer and the pages go through a list serializer of InAppMessage. The
 * descriptor, childSerializers, deserialize and serialize all use the same element order, with
 * message at 0 and pages at 1. Decoding takes elements in whatever order the format yields them
 * and records each index it sees in a bit mask. It builds the object only once both elements have
 * been seen.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package inappmessage

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object DefaultUISerializer : GeneratedSerializer<DefaultUI> {
    /**
     * Polymorphic, so the encoded message must carry a type that the format can resolve to a
     * registered InAppMessage2 subclass.
     */
    private val messageSerializer = PolymorphicSerializer(InAppMessage2::class)
    private val pagesSerializer = ListSerializer(InAppMessage.serializer())

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quavivan.chat.data.model.inappmessage.InAppMessageContent.DefaultUI", this, 2).apply {
        addElement("message", false)
        addElement("pages", false)
    }

    /**
     * The order must match the addElement calls, because the plugin descriptor looks up element
     * descriptors from this array by index.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(messageSerializer, pagesSerializer)

    override fun deserialize(decoder: Decoder): DefaultUI {
        val descriptor = DefaultUISerializer.descriptor
        return with(decoder.beginStructure(descriptor)) {
            var message: InAppMessage2? = null
            var pages: List<InAppMessage>? = null
            var bitMask = 0

            while (true)
                when (val i = decodeElementIndex(descriptor)) {
                    0 -> {
                        bitMask = bitMask or 1
                        message = decodeSerializableElement(descriptor, 0, messageSerializer, message) as InAppMessage2
                    }
                    1 -> {
                        bitMask = bitMask or 2
                        pages = decodeSerializableElement(descriptor, 1, pagesSerializer, pages) as List<InAppMessage>
                    }
                    -1 -> break
                    
                    else -> throw UnknownFieldException(i)
                }

            endStructure(descriptor)
            // Both message and pages are required
            if ((bitMask and 3) != 3) throwMissingFieldException(bitMask, 3, descriptor)
            // A payload with only pages gives bitMask 2, and 2 and 3 is 2, so the check above
            // throws. Reaching this line means both bits were set and neither !! can fail.
            DefaultUI(message = message!!, pages = pages!!,
            )
        }
    }

    override fun serialize(encoder: Encoder, value: DefaultUI) {
        val descriptor = DefaultUISerializer.descriptor
        val writer = encoder.beginStructure(descriptor)
        writer.encodeSerializableElement(descriptor, 0, messageSerializer, value.message)
        writer.encodeSerializableElement(descriptor, 1, pagesSerializer, value.pages)
        writer.endStructure(descriptor)
    }
}
