/*
 * Converts PostBody to and from an object with the required key q and the optional key chat,
 * implementing kotlinx.serialization's serializer interface. Element serializers come from
 * PostBody.serializers by index, so childSerializers, deserialize and serialize share one list
 * serializer for chat. Decoding collects keys into nullable locals plus a bitmask and leaves the
 * required-field check to PostBody's bitmask constructor. Encoding always writes q, and writes
 * chat only when it is non-empty or the encoder asks for defaults.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.chat.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object PostBodySerializer : GeneratedSerializer<PostBody> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quavivan.chat.data.model.chat.ChatQuery.PostBody", this, 2).apply {
            // The property query travels under the key q. Index 0 is required; index 1 is
            // optional.
            addElement("q", isOptional = false)
            addElement("chat", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        PostBody.serializers[1]!!
    )
    override fun deserialize(decoder: Decoder): PostBody {
        var bitMask0 = 0
        var query: String? = null
        var chat: List<*>? = null
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        val serializers0 = PostBody.serializers
        var done = true
        while (done) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> done = false
                0 -> {
                    query = composite.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 0x00000001
                }
                1 -> {
                    // Decoded with the list serializer at PostBody.serializers[1]; the value read
                    // so far is passed as the previous value.
                    chat = composite.decodeSerializableElement(descriptor, 1, serializers0[1]!!, chat) as List<GroupedChatTurnText>
                    bitMask0 = bitMask0 or 0x00000002
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Passing the bitmask lets the constructor throw a missing-field error naming q when bit 0
        // is clear; for example, an object holding only chat gives seen = 2.
        return PostBody(
            seen = bitMask0,
            query = query,
            chat = chat
        )
    }

    override fun serialize(encoder: Encoder, value: PostBody) {
        val serialDesc = descriptor
        val composite = encoder.beginStructure(serialDesc)
        composite.encodeStringElement(serialDesc, 0, value.query)
        val default0: List<*> = PostBody.Companion.DEFAULT_0
        // chat is omitted when it equals DEFAULT_0, which is any empty list, unless
        // composite.shouldEncodeElementDefault(serialDesc, 1) is true.
        if (composite.shouldEncodeElementDefault(serialDesc, 1) || value.chat != default0) composite.encodeSerializableElement(serialDesc, 1, PostBody.serializers[1] as KSerializer<Any?>, value.chat)
        composite.endStructure(serialDesc)
    }
}
