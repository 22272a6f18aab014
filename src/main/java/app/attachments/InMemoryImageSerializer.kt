/*
 * Reads and writes InMemoryImage values with the same seven elements, indices and omission rules
 * as the file serializer. It differs only in serial name, target type and the companion whose
 * index 6 supplies the job serializer. Serialize always writes originalFilename, bytes and
 * byteCount, and writes the rest only when they are not defaults. Deserialize rebuilds skipped
 * values from originalFilename. A change to the element layout in one of the two serializers needs
 * the same change in the other to keep them alike.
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
 * Serializer for [InMemoryImage], with the same elements and defaults as
 * [InMemoryFileSerializer].
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object InMemoryImageSerializer : GeneratedSerializer<InMemoryImage> {
    /**
     * This descriptor lists the same element names in the same order as the file serializer, so an
     * index means the same element in both.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quavivan.chat.data.model.chat.attachments.Attachment.InMemoryImage", this, 7).apply {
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
        val s = InMemoryImage.serializers
        // InMemoryImage.serializers must hold a Job serializer at index 6. The cast is unchecked,
        // so any other entry fails only when a job is encoded or decoded.
        return arrayOf(String.serializer(), ByteArraySerializer(), Long.serializer(), String.serializer(), String.serializer(), String.serializer().nullable, (s[6] as KSerializer<Job>).nullable)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: InMemoryImage) {
        val desc = descriptor
        val b = encoder.beginStructure(desc)
        val s = InMemoryImage.serializers
        b.encodeStringElement(desc, 0, value.originalFilename)
        b.encodeSerializableElement(desc, 1, ByteArraySerializer(), value.bytes)
        b.encodeLongElement(desc, 2, value.byteCount)
        val originalFilename = value.originalFilename
        // For "photo.jpeg", a nameWithoutExtension of "photo" matches the derived value and is
        // left out, while "cover" differs and is written.
        if (b.shouldEncodeElementDefault(desc, 3) || value.nameWithoutExtension != originalFilename.substringBeforeLast(".")) {
            b.encodeStringElement(desc, 3, value.nameWithoutExtension)
        }
        if (b.shouldEncodeElementDefault(desc, 4) || value.extension != originalFilename.substringAfterLast(".", "")) {
            b.encodeStringElement(desc, 4, value.extension)
        }
        // mimeType is written whenever it is set. A null mimeType is written only when defaults
        // are encoded.
        if (b.shouldEncodeElementDefault(desc, 5) || value.mimeType != null) {
            b.encodeNullableSerializableElement(desc, 5, String.serializer(), value.mimeType)
        }
        if (b.shouldEncodeElementDefault(desc, 6) || value.uploadJob != null) {
            b.encodeNullableSerializableElement(desc, 6, s[6] as KSerializer<Job>, value.uploadJob)
        }
        b.endStructure(desc)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): InMemoryImage {
        val desc = descriptor
        val b = decoder.beginStructure(desc)
        val s = InMemoryImage.serializers
        // Each successful read sets bit 1 shl index, so a structure with all seven elements yields
        // 0x7F.
        var bitMask = 0
        var originalFilename: String? = null; var bytes: ByteArray? = null; var byteCount = 0L
        var nameWithoutExtension: String? = null; var extension: String? = null; var mimeType: String? = null; var uploadJob: Job? = null
        var cursor = true
        // An unknown index throws UnknownFieldException, which stops decoding before any image is
        // built.
        while (cursor) {
            when (val index = b.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> cursor = false
                0 -> { originalFilename = b.decodeStringElement(desc, 0); bitMask = bitMask or (1 shl 0) }
                1 -> { bytes = b.decodeSerializableElement(desc, 1, ByteArraySerializer(), bytes); bitMask = bitMask or (1 shl 1) }
                2 -> { byteCount = b.decodeLongElement(desc, 2); bitMask = bitMask or (1 shl 2) }
                3 -> { nameWithoutExtension = b.decodeStringElement(desc, 3); bitMask = bitMask or (1 shl 3) }
                4 -> { extension = b.decodeStringElement(desc, 4); bitMask = bitMask or (1 shl 4) }
                5 -> { mimeType = b.decodeNullableSerializableElement(desc, 5, String.serializer(), mimeType); bitMask = bitMask or (1 shl 5) }
                6 -> { uploadJob = b.decodeNullableSerializableElement(desc, 6, s[6] as KSerializer<Job>, uploadJob); bitMask = bitMask or (1 shl 6) }
                else -> throw UnknownFieldException(index)
            }
        }
        b.endStructure(desc)
        // originalFilename, bytes and byteCount are required, as in InMemoryFileSerializer.
        if (7 != (bitMask and 7)) {
            throwMissingFieldException(bitMask, 7, desc)
        }
        // A clear bit for indices 3 to 5 falls back to the constructor's default.
        val image = InMemoryImage(
            originalFilename!!,
            bytes!!,
            byteCount,
            if ((bitMask and 8) == 0) originalFilename.substringBeforeLast(".") else nameWithoutExtension!!,
            if ((bitMask and 0x10) == 0) originalFilename.substringAfterLast(".", "") else extension!!,
            if ((bitMask and 0x20) == 0) null else mimeType,
        )
        // Set after construction because uploadJob is not among the six constructor arguments
        // above.
        image.uploadJob = if ((bitMask and 0x40) == 0) null else uploadJob
        return image
    }

    /**
     * There are no type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
