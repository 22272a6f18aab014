/*
 * Converts PDF data made of a file, an introduction string and a thumbnail, all three required.
 * deserialize reads elements in any order, marks each one in seen0 and fails unless all three
 * arrived. serialize always writes all three, since none has a default to skip.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat.model

import kotlinx.serialization.internal.throwMissingFieldException

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object PDFDataSerializer : GeneratedSerializer<PDFData> {
    /**
     * All three elements are added as non-optional, and their order sets the indices 0 to 2 and
     * the seen0 bits 1, 2 and 4.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quavivan.chat.data.model.chat.SSEToken.PDFData", this, 3).apply {
            addElement("pdf_file", false)
            addElement("pdf_introduction", false)
            addElement("pdf_thumbnail", false)
        }

    /**
     * No slot is nullable: the file and thumbnail use their own serializers, and the introduction
     * uses the plain string serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(PDFFileSerializer, String.serializer(), PDFThumbnailSerializer)
    }

    override fun deserialize(decoder: Decoder): PDFData {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        var pdfFile: PDFFile? = null
        var decode = true
        // One bit per element that was present in the input.
        var seen0 = 0
        var pdfIntroduction: String? = null
        var pdfThumbnail: PDFThumbnail? = null
        while (decode) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> decode = false
                0 -> {
                    pdfFile = composite.decodeSerializableElement(descriptor, 0, PDFFileSerializer, pdfFile)
                    seen0 = seen0 or 1
                }
                1 -> {
                    pdfIntroduction = composite.decodeStringElement(descriptor, 1)
                    seen0 = seen0 or 2
                }
                2 -> {
                    pdfThumbnail = composite.decodeSerializableElement(descriptor, 2, PDFThumbnailSerializer, pdfThumbnail)
                    seen0 = seen0 or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Mask 7 is bits 1, 2 and 4 together. If the thumbnail is absent, seen0 is 3, and 3 and 7
        // gives 3, not 7, so throwMissingFieldException reports the gap. When all three are
        // present, the !! calls below cannot throw.
        if (7 != (seen0 and 7)) throwMissingFieldException(seen0, 7, descriptor)
        return PDFData(pdfFile!!, pdfIntroduction!!, pdfThumbnail!!)
    }

    /**
     * Writes the file, introduction and thumbnail in index order with no default checks, so every
     * encoded PDF data carries all three elements.
     */
    override fun serialize(encoder: Encoder, value: PDFData) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, PDFFileSerializer, value.pdfFile)
        composite.encodeStringElement(descriptor, 1, value.pdfIntroduction)
        composite.encodeSerializableElement(descriptor, 2, PDFThumbnailSerializer, value.pdfThumbnail)
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
