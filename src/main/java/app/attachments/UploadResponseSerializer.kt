/*
 * Reads and writes UploadResponse as a structure with one required string element, filename.
 * Deserialize loops over the elements the decoder reports and sets bit 0 when filename is read. It
 * throws a missing-field error if the structure ends without it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.attachments

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object UploadResponseSerializer : GeneratedSerializer<UploadResponse> {
    /**
     * Element 0 is non-optional, which makes an absent filename an error rather than a default.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quavivan.chat.data.model.chat.attachments.UploadResponse", this, 1).apply {
            addElement("filename", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun serialize(encoder: Encoder, value: UploadResponse) {
        val desc = descriptor
        val b = encoder.beginStructure(desc)
        b.encodeStringElement(desc, 0, value.filename)
        b.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): UploadResponse {
        val desc = descriptor
        val b = decoder.beginStructure(desc)
        var bitMask = 0
        var filename: String? = null
        var cursor = true
        while (cursor) {
            when (val index = b.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> cursor = false
                // A second filename element overwrites the first. Any other index throws
                // UnknownFieldException.
                0 -> { filename = b.decodeStringElement(desc, 0); bitMask = bitMask or (1 shl 0) }
                else -> throw UnknownFieldException(index)
            }
        }
        b.endStructure(desc)
        // With an empty structure the mask stays 0, so this reports filename as missing before the
        // !! below is reached.
        if (1 != (bitMask and 1)) {
            throwMissingFieldException(bitMask, 1, desc)
        }
        return UploadResponse(filename!!)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
