/*
 * Serializes TextEvent as a structure named "youChatToken" with one required element, "data",
 * whose content is handled by YouChatTokenDataSerializer. The file-level Suppress lets this code
 * call the library-internal throwMissingFieldException. deserialize loops over element indices,
 * keeps the data value and sets a bit once it has been seen, then throws if that bit is absent.
 * serialize writes that single element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.chat.model

import kotlinx.serialization.internal.throwMissingFieldException

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object YouChatTokenSerializer : GeneratedSerializer<TextEvent> {
    /**
     * One element, "data", marked not optional; pushClassAnnotation attaches the EventAnnotation
     * to the class descriptor, where a format reading class annotations can find it.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "youChatToken",
            YouChatTokenSerializer,
            1
        ).apply {
            addElement("data", false)
            pushClassAnnotation(JsonClassDiscriminatorImpl("event"))
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(YouChatTokenDataSerializer)

    override fun deserialize(decoder: Decoder): TextEvent {
        var dataField: TextToken? = null
        // Bit mask of the decoded elements, where bit 0 stands for "data".
        var seenFields = 0
        decoder.decodeStructure(descriptor) {
            var complete = false
            while (!complete) {
                when (val i = decodeElementIndex(descriptor)) {
                    0 -> {
                        // The current value is passed as the previous one, so if "data" repeats,
                        // the second decode receives the first result.
                        dataField = decodeSerializableElement(descriptor, 0, YouChatTokenDataSerializer, dataField)
                        seenFields = 1
                    }
                    DECODE_DONE -> complete = true
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        // When no "data" arrived, seenFields is 0 and 0 and 1 gives 0, so the missing-field
        // exception is thrown and names "data" from the descriptor.
        if (1 != (seenFields and 1)) throwMissingFieldException(seenFields, 1, descriptor)
        // The assertion holds here because bit 0 is set only right after dataField is assigned.
        return TextEvent(dataField!!)
    }

    override fun serialize(encoder: Encoder, value: TextEvent) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, YouChatTokenDataSerializer, value.data)
        }
    }
}
