/*
 * Converts PDF to and from a structure with a single required key, data, whose PDFData value is
 * handled by PDFDataSerializer. It follows the same pattern as the search-results serializer. The
 * descriptor carries the event class-discriminator annotation, deserialize accepts only index 0
 * and the end marker, and a missing data key raises a missing-field error.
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
object YouChatRenderedOutputSerializer : GeneratedSerializer<PDF> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("youChatRenderedOutput", this, 1).apply {
        addElement("data", isOptional = false)
        pushClassAnnotation(JsonClassDiscriminatorImpl("event"))
    }
    /**
     * PDFDataSerializer must sit at index 0 to match the single descriptor element.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(PDFDataSerializer)
    override fun deserialize(decoder: Decoder): PDF {
        val desc = descriptor
        val readBeginStruct = decoder.beginStructure(desc)
        // Only bit 1 is used, and it is set once data has been decoded.
        var seen = 0
        var pDFData: PDFData? = null
        var loop = true
        while (loop) {
            val index = readBeginStruct.decodeElementIndex(desc)
            // An index of -1 ends the loop, and any other index besides 0 throws
            // UnknownFieldException.
            when (index) {
                -1 -> loop = false
                0 -> {
                    pDFData = readBeginStruct.decodeSerializableElement(desc, 0, PDFDataSerializer, pDFData) as PDFData?
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        readBeginStruct.endStructure(desc)
        // The "data" field is required
        if (1 != (seen and 1)) {
            // Example: an empty object leaves seen at 0, so the check fails and data is reported
            // as missing.
            throwMissingFieldException(seen, 1, desc)
        }
        // The non-null assertion relies on the bit check above.
        return PDF(pDFData!!)
    }
    override fun serialize(encoder: Encoder, value: PDF) {
        val desc = descriptor
        encoder.beginStructure(desc).apply {
            // Writes data without a default check, so the encoded output always contains it.
            encodeSerializableElement(desc, 0, PDFDataSerializer, value.data)
            endStructure(desc)
        }
    }
}
