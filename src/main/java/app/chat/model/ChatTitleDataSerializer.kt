/*
 * Serializes YouChatTitleData as two required strings, title then chatId. deserialize collects
 * them in any order, with one bit each in field, and throws a missing-field exception unless both
 * are present. serialize writes both in index order. Unlike the other event serializers here, its
 * descriptor gets no discriminator annotation.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.chat.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object ChatTitleDataSerializer : GeneratedSerializer<YouChatTitleData> {
    /**
     * Element indexes 0 and 1 must match childSerializers and the when branches below.
     */
    override val descriptor: SerialDescriptor = run {
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.quavivan.chat.data.model.chat.SSEToken.YouChatTitleData", this, 2)
        serialDescriptor.addElement("title", false)
        serialDescriptor.addElement("chatId", false)
        serialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer)

    override fun deserialize(decoder: Decoder): YouChatTitleData {
        val reader = decoder.beginStructure(descriptor)
        var title: String? = null
        var chatId: String? = null

        var field = 0
        var isFinished = true
        while (isFinished) {
            // -1 ends the loop, and any index beyond 1 throws UnknownFieldException.
            when (val index = reader.decodeElementIndex(descriptor)) {
                -1 -> isFinished = false
                0 -> { title = reader.decodeStringElement(descriptor, 0); field = field or 1 }
                1 -> { chatId = reader.decodeStringElement(descriptor, 1); field = field or 2 }
                else -> throw UnknownFieldException(index)
            }
        }
        reader.endStructure(descriptor)

        // Example: input with only title gives field 1. Since 1 and 3 is 1, not 3, decoding stops
        // here rather than failing on chatId!!.
        if (3 != (field and 3)) throwMissingFieldException(field, 3, descriptor)

        return YouChatTitleData(title!!, chatId!!)
    }

    override fun serialize(encoder: Encoder, value: YouChatTitleData) {
        val struct = encoder.beginStructure(descriptor)
        // No defaults exist, so both strings are always encoded.
        struct.encodeStringElement(descriptor, 0, value.title)
        struct.encodeStringElement(descriptor, 1, value.chatId)
        struct.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
