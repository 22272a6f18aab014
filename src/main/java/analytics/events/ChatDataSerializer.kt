/*
 * Reads and writes ChatData field by field. The descriptor's three elements fix the indices and
 * the read-mask bits 1, 2 and 4 used throughout. Deserializing gathers the values and mask for
 * ChatData's secondary constructor, which rejects a missing chatId. Serializing always writes
 * chatId, and writes a title only when it is non-null or the format wants defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package analytics.events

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

object ChatDataSerializer : GeneratedSerializer<ChatData> {
    /**
     * chatId is the only element marked non-optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quavivan.chat.data.model.analytics.EventDTO.ChatData", this, 3).apply {
            addElement("chatId", false)
            addElement("title", true)
            addElement("newTitle", true)
        }

    /**
     * Element serializers in descriptor order; both titles accept null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
        )

    override fun deserialize(decoder: Decoder): ChatData {
        val read = decoder.beginStructure(descriptor)
        var init = true
        // One bit per field that was read.
        var index = 0
        var chatId: String? = null
        var title: String? = null
        var newTitle: String? = null
        // Loops until decodeElementIndex returns -1. Keys may come in any order, and any index
        // other than 0, 1 or 2 throws UnknownFieldException.
        while (init) {
            when (val field = read.decodeElementIndex(descriptor)) {
                -1 -> {
                    init = false
                }
                0 -> {
                    chatId = read.decodeStringElement(descriptor, 0)
                    index = index or 1
                }
                1 -> {
                    // Titles may be explicit nulls. The value read so far is passed as the
                    // previous value, and bit 2 is set even when the decoded title is null.
                    title = read.decodeNullableSerializableElement(descriptor, 1, String.serializer(), title)
                    index = index or 2
                }
                2 -> {
                    newTitle = read.decodeNullableSerializableElement(descriptor, 2, String.serializer(), newTitle)
                    index = index or 4
                }
                else -> throw UnknownFieldException(field)
            }
        }
        read.endStructure(descriptor)
        // A mask of 1 yields a ChatData with both titles null; a mask without bit 1 throws.
        return ChatData(chatId, index, title, newTitle)
    }

    override fun serialize(encoder: Encoder, value: ChatData) {
        val write = encoder.beginStructure(descriptor)
        write.encodeStringElement(descriptor, 0, value.chatId)
        // A null title is skipped unless the format encodes defaults. Decoding the missing key
        // then gives null again, so the value round-trips.
        if (write.shouldEncodeElementDefault(descriptor, 1) || value.title != null) {
            write.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.title)
        }
        if (write.shouldEncodeElementDefault(descriptor, 2) || value.newTitle != null) {
            write.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.newTitle)
        }
        write.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
