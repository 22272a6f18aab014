/*
 * Writes any GeneratedAttachment as just its original filename, generated filename and byte count.
 * It reads those three back into an UploadedFile, whatever subtype was encoded. Bytes, MIME type
 * and name parts are not written, and on decode UploadedFile rebuilds the name parts and MIME type
 * from its defaults.
 */
package app.attachments

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

class UploadedAttachmentSerializer : KSerializer<GeneratedAttachment> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("UploadedAttachment") {
        element<String>("originalFilename")
        element<String>("generatedFilename")
        element<Long>("byteCount")
    }

    override fun serialize(
        encoder: Encoder,
        value: GeneratedAttachment
    ) {
        // The write order 0, 1, 2 matches the descriptor's element indices.
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.originalFilename)
            encodeStringElement(descriptor, 1, value.generatedFilename)
            encodeLongElement(descriptor, 2, value.byteCount)
        }
    }

    override fun deserialize(decoder: Decoder): GeneratedAttachment {
        return decoder.decodeStructure(descriptor) {
            var originalFilename: String? = null
            var generatedFilename: String? = null
            var byteCount: Long? = null

            while (true) {
                // Fields may come in any order. Any index other than 0 to 2 or DECODE_DONE throws
                // IllegalStateException.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> originalFilename = decodeStringElement(descriptor, 0)
                    1 -> generatedFilename = decodeStringElement(descriptor, 1)
                    2 -> byteCount = decodeLongElement(descriptor, 2)
                    else -> if (index == CompositeDecoder.DECODE_DONE) break else error("Unexpected index: $index")
                }
            }

            // If any of the three fields is absent, this throws IllegalArgumentException.
            require(originalFilename != null && generatedFilename != null && byteCount != null)
            // For example, "report.pdf" decodes with nameWithoutExtension "report", extension
            // "pdf" and a MIME type looked up for "pdf".
            UploadedFile(originalFilename, generatedFilename, byteCount)
        }
    }
}
