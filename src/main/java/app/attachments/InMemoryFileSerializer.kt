/*
 * Turns an InMemoryFile into a seven-element structure and back. The three required elements are
 * always written. The four optional ones are written only when they differ from what the
 * constructor would derive, or when the format asks for defaults. Indices 0 to 6 are shared by the
 * descriptor, childSerializers, serialize and deserialize, so all four must change together.
 * Deserialize records each element it reads as a bit in a mask, checks the low three bits, then
 * builds the object and fills gaps from originalFilename. The upload job passes through the
 * serializer at index 6 of InMemoryFile.serializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.attachments

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ByteArraySerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.coroutines.Job

/**
 * Serializer for [InMemoryFile]. `originalFilename`, `bytes` and `byteCount`
 * are required; `nameWithoutExtension` and `extension` default to values
 * derived from `originalFilename`; `mimeType` and `uploadJob` default to null.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object InMemoryFileSerializer : GeneratedSerializer<InMemoryFile> {
    /**
     * The order of addElement calls fixes each element's index. The boolean marks an element
     * optional, which lets input leave it out without a missing-field error.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quavivan.chat.data.model.chat.attachments.Attachment.InMemoryFile", this, 7).apply {
            addElement("originalFilename", false)
            addElement("bytes", false)
            addElement("byteCount", false)
            addElement("nameWithoutExtension", true)
            addElement("extension", true)
            addElement("mimeType", true)
            addElement("uploadJob", true)
        }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        val s = InMemoryFile.serializers
        // The order must match the descriptor. Indices 3 and 4 are plain strings, while 5 and 6
        // are wrapped in nullable because mimeType and uploadJob can be null.
        return arrayOf(String.serializer(), ByteArraySerializer(), Long.serializer(), String.serializer(), String.serializer(), String.serializer().nullable, (s[6] as KSerializer<Job>).nullable)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: InMemoryFile) {
        val desc = descriptor
        val b = encoder.beginStructure(desc)
        val s = InMemoryFile.serializers
        b.encodeStringElement(desc, 0, value.originalFilename)                                         // originalFilename
        b.encodeSerializableElement(desc, 1, ByteArraySerializer(), value.bytes)                                // bytes
        b.encodeLongElement(desc, 2, value.byteCount)                                                  // byteCount
        val name = value.originalFilename
        // Written only when defaults are encoded or when the value differs from
        // originalFilename.substringBeforeLast("."). Deserialize recomputes that same value when the element is
        // absent.
        if (b.shouldEncodeElementDefault(desc, 3) || value.nameWithoutExtension != name.substringBeforeLast(".")) {   // default derived from originalFilename
            b.encodeStringElement(desc, 3, value.nameWithoutExtension)
        }
        // The same rule applies to extension. For "report.pdf" the derived value is "pdf", so
        // extension "pdf" is skipped and extension "PDF" is written. A name with no dot derives an
        // empty extension.
        if (b.shouldEncodeElementDefault(desc, 4) || value.extension != name.substringAfterLast(".", "")) {                       // default derived from originalFilename
            b.encodeStringElement(desc, 4, value.extension)
        }
        if (b.shouldEncodeElementDefault(desc, 5) || value.mimeType != null) {                                     // default = null
            b.encodeNullableSerializableElement(desc, 5, String.serializer(), value.mimeType)
        }
        // A null job is left out unless defaults are encoded, in which case it is written as an
        // explicit null.
        if (b.shouldEncodeElementDefault(desc, 6) || value.uploadJob != null) {                                   // default = null
            b.encodeNullableSerializableElement(desc, 6, s[6] as KSerializer<Job>, value.uploadJob)
        }
        b.endStructure(desc)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): InMemoryFile {
        val desc = descriptor
        val b = decoder.beginStructure(desc)
        val s = InMemoryFile.serializers
        // Bit n is set when element n was read. A repeated element overwrites the earlier value
        // and sets the same bit again.
        var bitMask = 0
        var originalFilename: String? = null; var bytes: ByteArray? = null; var byteCount = 0L
        var nameWithoutExtension: String? = null; var extension: String? = null; var mimeType: String? = null; var uploadJob: Job? = null
        var cursor = true
        // Loops until the decoder reports DECODE_DONE. Any index other than 0 to 6 throws
        // UnknownFieldException and ends decoding.
        while (cursor) {
            when (val index = b.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> cursor = false
                0 -> { originalFilename = b.decodeStringElement(desc, 0); bitMask = bitMask or (1 shl 0) }            // originalFilename
                1 -> { bytes = b.decodeSerializableElement(desc, 1, ByteArraySerializer(), bytes); bitMask = bitMask or (1 shl 1) }  // bytes
                2 -> { byteCount = b.decodeLongElement(desc, 2); bitMask = bitMask or (1 shl 2) }                     // byteCount
                3 -> { nameWithoutExtension = b.decodeStringElement(desc, 3); bitMask = bitMask or (1 shl 3) }        // nameWithoutExtension (optional)
                4 -> { extension = b.decodeStringElement(desc, 4); bitMask = bitMask or (1 shl 4) }                   // extension (optional)
                5 -> { mimeType = b.decodeNullableSerializableElement(desc, 5, String.serializer(), mimeType); bitMask = bitMask or (1 shl 5) } // mimeType (optional)
                6 -> { uploadJob = b.decodeNullableSerializableElement(desc, 6, s[6] as KSerializer<Job>, uploadJob); bitMask = bitMask or (1 shl 6) } // uploadJob (optional)
                else -> throw UnknownFieldException(index)
            }
        }
        b.endStructure(desc)
        // originalFilename, bytes and byteCount are required
        if (7 != (bitMask and 7)) {
            throwMissingFieldException(bitMask, 7, desc)
        }
        // Mask bits 8, 0x10 and 0x20 stand for indices 3, 4 and 5. For "a.tar.gz" read without
        // elements 3 and 4, nameWithoutExtension becomes "a.tar" and extension becomes "gz", the
        // values serialize would have skipped.
        val file = InMemoryFile(
            originalFilename!!,
            bytes!!,
            byteCount,
            if ((bitMask and 8) == 0) originalFilename.substringBeforeLast(".") else nameWithoutExtension!!,
            if ((bitMask and 0x10) == 0) originalFilename.substringAfterLast(".", "") else extension!!,
            if ((bitMask and 0x20) == 0) null else mimeType,
        )
        // uploadJob is not a constructor argument, so it is set after construction. A job read as
        // an explicit null also gives null here.
        file.uploadJob = if ((bitMask and 0x40) == 0) null else uploadJob
        return file
    }

    /**
     * InMemoryFile has no type parameters, so no serializers are supplied.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
