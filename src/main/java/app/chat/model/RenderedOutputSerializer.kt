/*
 * Hand-written kotlinx GeneratedSerializer for RenderedOutput that maps its three nullable
 * properties to the keys pdf_file, pdf_introduction and pdf_thumbnail. The file-level suppression
 * and opt-ins let it reach the library's internal descriptor and serializer types. Decoding loops
 * over element indices until the decoder signals the end, filling whichever fields appear.
 * Encoding leaves out null fields unless the format asks for defaults. The element order in init
 * must match the indices used in childSerializers, deserialize and serialize.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.chat.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object RenderedOutputSerializer : GeneratedSerializer<RenderedOutput> {
    override val descriptor: SerialDescriptor

    init {
        val descriptor = PluginGeneratedSerialDescriptor("com.quavivan.chat.data.model.chat.SSEToken.RenderedOutput", this, 3)
        // Passing true marks the element optional, so input without this key still decodes, with
        // the field left null.
        descriptor.addElement("pdf_file", true)
        descriptor.addElement("pdf_introduction", true)
        descriptor.addElement("pdf_thumbnail", true)
        this.descriptor = descriptor
    }

    /**
     * Each child serializer is wrapped in nullable because every property of RenderedOutput is
     * nullable, and index i here serves element i.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(PDFFileSerializer.nullable, String.serializer().nullable, PDFThumbnailSerializer.nullable)

    override fun deserialize(decoder: Decoder): RenderedOutput {
        val descriptor = this.descriptor
        // Bit 1, 2 or 4 is set when element 0, 1 or 2 is read. For example, reading pdf_file and
        // pdf_thumbnail gives 5.
        var seen1 = 0
        var pdfFile: PDFFile? = null
        var pdfIntroduction: String? = null
        var pdfThumbnail: PDFThumbnail? = null
        val composite = decoder.beginStructure(descriptor)
        var reading = true
        while (reading) {
            // An index of -1 is the decoder's end-of-structure signal. Any index outside 0..2
            // throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> reading = false
                0 -> {
                    pdfFile = composite.decodeNullableSerializableElement(descriptor, 0, PDFFileSerializer, pdfFile)
                    seen1 = seen1 or 1
                }

                1 -> {
                    pdfIntroduction = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), pdfIntroduction)
                    seen1 = seen1 or 2
                }

                2 -> {
                    pdfThumbnail = composite.decodeNullableSerializableElement(descriptor, 2, PDFThumbnailSerializer, pdfThumbnail)
                    seen1 = seen1 or 4
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure must follow the loop so the decoder can close the object before the result
        // is built.
        composite.endStructure(descriptor)
        return RenderedOutput(pdfFile, pdfIntroduction, pdfThumbnail)
    }

    override fun serialize(encoder: Encoder, value: RenderedOutput) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        // When the format omits defaults, a null field is skipped entirely. For example, with only
        // pdfIntroduction set, the output holds just pdf_introduction.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.pdfFile != null) composite.encodeNullableSerializableElement(descriptor, 0, PDFFileSerializer, value.pdfFile)
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.pdfIntroduction != null) composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.pdfIntroduction)
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.pdfThumbnail != null) composite.encodeNullableSerializableElement(descriptor, 2, PDFThumbnailSerializer, value.pdfThumbnail)
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
