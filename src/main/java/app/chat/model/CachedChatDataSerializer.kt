/*
 * Converts CachedChatData to and from a structure with the optional keys chat_id, chat_title, chat
 * and error_msg. Unlike the attachment serializer, it tracks no presence bits. deserialize fills
 * any absent key with an empty string, an empty list or null. serialize omits a key whose value
 * equals that default unless the format asks for defaults to be encoded. The serializer for the
 * chat list comes from slot 2 of CachedChatData.serializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.chat.model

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

@OptIn(InternalSerializationApi::class)
object CachedChatDataSerializer : GeneratedSerializer<CachedChatData> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quavivan.chat.data.model.chat.SSEToken.CachedChatData", this, 4).apply {
        addElement("chat_id", isOptional = true)
        addElement("chat_title", isOptional = true)
        addElement("chat", isOptional = true)
        addElement("error_msg", isOptional = true)
    }
    override fun childSerializers(): Array<KSerializer<*>> = CachedChatData.serializers.run {
        // The order must match the descriptor: two strings, then the list serializer from
        // CachedChatData, then a nullable string for error_msg.
        arrayOf(String.serializer(), String.serializer(), this[2]!!, String.serializer().nullable)
    }
    override fun deserialize(decoder: Decoder): CachedChatData {
        val desc = descriptor
        val readBeginStruct = decoder.beginStructure(desc)
        val serializers = CachedChatData.serializers.run { this }
        var stringVal: String? = null
        var stringVal2: String? = null
        var list: List<CachedChatTurn>? = null
        var stringVal3: String? = null
        var loop = true
        while (loop) {
            val index = readBeginStruct.decodeElementIndex(desc)
            when (index) {
                -1 -> loop = false
                0 -> {
                    stringVal = readBeginStruct.decodeStringElement(desc, 0)
                }
                1 -> {
                    stringVal2 = readBeginStruct.decodeStringElement(desc, 1)
                }
                2 -> {
                    // The cast assumes serializers[2] handles a list of CachedChatTurn, the same
                    // assumption serialize makes.
                    @Suppress("UNCHECKED_CAST")
                    list = readBeginStruct.decodeSerializableElement(desc, 2, serializers[2] as KSerializer<List<CachedChatTurn>?>, list)
                }
                3 -> {
                    // error_msg may arrive as an explicit null, which leaves stringVal3 null just
                    // as an absent key does.
                    stringVal3 = readBeginStruct.decodeNullableSerializableElement(desc, 3, String.serializer(), stringVal3) as String?
                }
                else -> throw UnknownFieldException(index)
            }
        }
        readBeginStruct.endStructure(desc)
        // Example: input holding only chat_title "Trip" yields chatId "", chatTitle "Trip", an
        // empty chat list and a null error.
        return CachedChatData(stringVal ?: "", stringVal2 ?: "", list ?: emptyList(), stringVal3)
    }
    override fun serialize(encoder: Encoder, value: CachedChatData) {
        val desc = descriptor
        encoder.beginStructure(desc).apply {
            // Example: when the format does not encode defaults, a chatId of "" writes no chat_id,
            // and decoding restores the same empty string.
            if (shouldEncodeElementDefault(desc, 0) || value.chatId != "") {
                encodeStringElement(desc, 0, value.chatId)
            }
            if (shouldEncodeElementDefault(desc, 1) || value.chatTitle != "") {
                encodeStringElement(desc, 1, value.chatTitle)
            }
            // The check uses list equality, so any empty list counts as the default and is
            // skipped.
            if (shouldEncodeElementDefault(desc, 2) || value.chat != emptyList<Any>()) {
                @Suppress("UNCHECKED_CAST")
                encodeSerializableElement(desc, 2, CachedChatData.serializers[2] as KSerializer<List<CachedChatTurn>>, value.chat)
            }
            // A null error is omitted unless defaults are encoded, in which case null is handed to
            // the encoder.
            if (shouldEncodeElementDefault(desc, 3) || value.error != null) {
                encodeNullableSerializableElement(desc, 3, String.serializer(), value.error)
            }
            endStructure(desc)
        }
    }
}
