/*
 * Implements a kotlinx.serialization serializer that maps InAppMessage to and from a six-element
 * structure: title, body, graphicName, buttons, showSkip and skipEvent. The descriptor fixes each
 * element's name and index. childSerializers, deserialize and serialize all rely on those same
 * indices 0 to 5, and they take the serializers for the button list and the workflow action from
 * InAppMessage.childSerializers at indices 3 and 5. Decoding accepts elements in any order and
 * passes a presence bitmask to the constructor. Encoding writes in index order and may leave out
 * skipEvent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package inappmessage

import analytics.events.WorkflowAction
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
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object InAppMessagePageContentSerializer : GeneratedSerializer<InAppMessage> {
    /**
     * The count 6 must match the number of addElement calls. The second argument marks an element
     * as optional, and only skipEvent is optional here, so it is the one element the input may
     * leave out.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.quavivan.chat.data.model.inappmessage.InAppMessagePageContent", this, 6
    ).apply {
        addElement("title", false)
        addElement("body", false)
        addElement("graphicName", false)
        addElement("buttons", false)
        addElement("showSkip", false)
        addElement("skipEvent", true)
    }

    /**
     * The order of this array must follow the descriptor indices. graphicName and skipEvent are
     * wrapped as nullable to match how they are decoded and encoded.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = InAppMessage.childSerializers
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
            serializers[3]!!,
            Boolean.serializer(),
            (serializers[5] as KSerializer<WorkflowAction>).nullable,
        )
    }

    override fun deserialize(decoder: Decoder): InAppMessage {
        val composite = decoder.beginStructure(descriptor)
        val serializers = InAppMessage.childSerializers
        // Bit mask of the elements that were present in the input
        var seen = 0
        var showSkip = false
        var title: String? = null
        var body: String? = null
        var graphicName: String? = null
        var buttons: List<InAppMessageButtonContent>? = null
        var skipEvent: WorkflowAction? = null

        var continueDecoding = true
        while (continueDecoding) {
            // The loop reads elements in whatever order the decoder reports them and ends on
            // DECODE_DONE. An index outside 0 to 5 throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> continueDecoding = false
                0 -> {
                    title = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    body = composite.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    // The current value is passed as the previous one, which the decoder can use
                    // when the same key appears more than once.
                    graphicName = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), graphicName)
                    seen = seen or 4
                }
                3 -> {
                    buttons = composite.decodeSerializableElement(descriptor, 3, serializers[3] as KSerializer<List<InAppMessageButtonContent>>, buttons)
                    seen = seen or 8
                }
                4 -> {
                    showSkip = composite.decodeBooleanElement(descriptor, 4)
                    seen = seen or 0x10
                }
                5 -> {
                    skipEvent = composite.decodeNullableSerializableElement(descriptor, 5, serializers[5] as KSerializer<WorkflowAction>, skipEvent)
                    seen = seen or 0x20
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // The bits record which elements arrived. For example, input with every element except
        // skipEvent gives 1+2+4+8+0x10 = 0x1F. The raw values may still be null at this point and
        // are handed over as they are.
        return InAppMessage(seen, title, body, graphicName, buttons, showSkip, skipEvent)
    }

    /**
     * Property names differ from the element names: graphic is written as graphicName, dismissible
     * as showSkip and event as skipEvent.
     */
    override fun serialize(encoder: Encoder, value: InAppMessage) {
        encoder.encodeStructure(descriptor) {
            var index = 0
            encodeStringElement(descriptor, index++, value.title)
            encodeStringElement(descriptor, index++, value.body)
            encodeNullableSerializableElement(descriptor, index++, String.serializer(), value.graphic)
            val serializers = InAppMessage.childSerializers
            encodeSerializableElement(descriptor, index++, serializers[3] as KSerializer<List<InAppMessageButtonContent>>, value.buttons)
            encodeBooleanElement(descriptor, index++, value.dismissible)
            // After five increments, index is 5. skipEvent is written when it is non-null, or when
            // the format asks for default values to be encoded.
            if (shouldEncodeElementDefault(descriptor, index) || value.event != null) {
                encodeNullableSerializableElement(descriptor, index, serializers[5] as KSerializer<WorkflowAction>, value.event)
            }
        }
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
