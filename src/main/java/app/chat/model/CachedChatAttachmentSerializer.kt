/*
 * Converts CachedChatAttachment to and from a structure with the keys user_filename, filename and
 * size, all required. The descriptor fixes the element order 0 to 2. deserialize reads elements in
 * whatever order the decoder returns them and records each arrival in a bitmask, while serialize
 * writes all three in index order. The file-level suppression lets the code use the library's
 * internal descriptor and missing-field helpers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.chat.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object CachedChatAttachmentSerializer : GeneratedSerializer<CachedChatAttachment> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quavivan.chat.data.model.chat.SSEToken.CachedChatAttachment", this, 3).apply {
        addElement("user_filename", isOptional = false)
        addElement("filename", isOptional = false)
        addElement("size", isOptional = false)
    }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), Long.serializer())
    override fun deserialize(decoder: Decoder): CachedChatAttachment {
        val desc = descriptor
        val readBeginStruct = decoder.beginStructure(desc)
        // Bits 1, 2 and 4 record that elements 0, 1 and 2 were read, so 7 means all three arrived.
        var seen = 0
        var stringVal: String? = null
        var stringVal2: String? = null
        // This zero is only a placeholder, because the missing-field check below rejects input
        // that has no size.
        var longVal = 0L
        var loop = true
        while (loop) {
            // An index of -1 marks the end of the structure, and any index other than 0 to 2
            // throws UnknownFieldException.
            val index = readBeginStruct.decodeElementIndex(desc)
            when (index) {
                -1 -> loop = false
                0 -> {
                    stringVal = readBeginStruct.decodeStringElement(desc, 0)
                    seen = seen or 1
                }
                1 -> {
                    stringVal2 = readBeginStruct.decodeStringElement(desc, 1)
                    seen = seen or 2
                }
                2 -> {
                    longVal = readBeginStruct.decodeLongElement(desc, 2)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        readBeginStruct.endStructure(desc)
        // All three fields are required
        if (7 != (seen and 7)) {
            // Example: input with only user_filename and size gives seen 5, and 5 and 7 is 5, not
            // 7, so filename is reported missing.
            throwMissingFieldException(seen, 7, desc)
        }
        // The non-null assertions rely on the bit check above, which proves both strings were
        // assigned.
        return CachedChatAttachment(stringVal!!, stringVal2!!, longVal)
    }
    override fun serialize(encoder: Encoder, value: CachedChatAttachment) {
        val desc = descriptor
        encoder.beginStructure(desc).apply {
            // Elements are written by index with no default checks, so the output carries all
            // three keys.
            encodeStringElement(desc, 0, value.originalFilename)
            encodeStringElement(desc, 1, value.generatedFilename)
            encodeLongElement(desc, 2, value.byteCount)
            endStructure(desc)
        }
    }
}
