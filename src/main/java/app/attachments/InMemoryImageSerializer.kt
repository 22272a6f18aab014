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
import r8.x_2
import v8.g0_2

/**
 * Serializer for [InMemoryImage], with the same elements and defaults as
 * [InMemoryFileSerializer].
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object InMemoryImageSerializer : GeneratedSerializer<InMemoryImage> {
    /**
     * Same seven elements, order and optional flags as InMemoryFileSerializer. The indices below
     * depend on this order.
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
        return arrayOf(String.serializer(), ByteArraySerializer(), Long.serializer(), String.serializer(), String.serializer(), String.serializer().nullable, (s[6] as KSerializer<g0_2>).nullable)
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
        // Written only when defaults are encoded or when the value differs from the one recomputed
        // from originalFilename, as in InMemoryFileSerializer.
        if (b.shouldEncodeElementDefault(desc, 3) || value.nameWithoutExtension != x_2.S0(originalFilename)) {
            b.encodeStringElement(desc, 3, value.nameWithoutExtension)
        }
        if (b.shouldEncodeElementDefault(desc, 4) || value.extension != x_2.O0(originalFilename)) {
            b.encodeStringElement(desc, 4, value.extension)
        }
        // Null mimeType and uploadJob are skipped unless defaults are encoded.
        if (b.shouldEncodeElementDefault(desc, 5) || value.mimeType != null) {
            b.encodeNullableSerializableElement(desc, 5, String.serializer(), value.mimeType)
        }
        if (b.shouldEncodeElementDefault(desc, 6) || value.uploadJob != null) {
            b.encodeNullableSerializableElement(desc, 6, s[6] as KSerializer<g0_2>, value.uploadJob)
        }
        b.endStructure(desc)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): InMemoryImage {
        val desc = descriptor
        val b = decoder.beginStructure(desc)
        val s = InMemoryImage.serializers
        var bitMask = 0
        // byteCount stays 0 when absent. Only bit 2 of the mask tells whether it was read.
        var originalFilename: String? = null; var bytes: ByteArray? = null; var byteCount = 0L
        var nameWithoutExtension: String? = null; var extension: String? = null; var mimeType: String? = null; var uploadJob: g0_2? = null
        var cursor = true
        while (cursor) {
            when (val index = b.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> cursor = false
                0 -> { originalFilename = b.decodeStringElement(desc, 0); bitMask = bitMask or (1 shl 0) }
                1 -> { bytes = b.decodeSerializableElement(desc, 1, ByteArraySerializer(), bytes); bitMask = bitMask or (1 shl 1) }
                2 -> { byteCount = b.decodeLongElement(desc, 2); bitMask = bitMask or (1 shl 2) }
                3 -> { nameWithoutExtension = b.decodeStringElement(desc, 3); bitMask = bitMask or (1 shl 3) }
                4 -> { extension = b.decodeStringElement(desc, 4); bitMask = bitMask or (1 shl 4) }
                5 -> { mimeType = b.decodeNullableSerializableElement(desc, 5, String.serializer(), mimeType); bitMask = bitMask or (1 shl 5) }
                // The nullable decode accepts an explicit null and still sets bit 6.
                6 -> { uploadJob = b.decodeNullableSerializableElement(desc, 6, s[6] as KSerializer<g0_2>, uploadJob); bitMask = bitMask or (1 shl 6) }
                else -> throw UnknownFieldException(index)
            }
        }
        b.endStructure(desc)
        // There is no missing-field check here. The mask of seen elements (bit n for index n) and
        // the raw values, which may be null, all go to this InMemoryImage constructor. For
        // example, a payload with only originalFilename passes bitMask 1 with bytes still null.
        return InMemoryImage(bitMask, originalFilename, bytes, byteCount, nameWithoutExtension, extension, mimeType, uploadJob)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
