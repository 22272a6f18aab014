/*
 * Serializer that maps a structure with one required youChatToken string onto TextToken and back.
 * Deserialize loops over element indices until DECODE_DONE, marks bit 1 when element 0 is read,
 * and throws a missing-field error if it never was. Serialize writes that one string at index 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.chat.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object YouChatTokenDataSerializer : GeneratedSerializer<TextToken> {
    override val descriptor: SerialDescriptor = run {
        // The element count of 1 must equal the single addElement call. The element name
        // youChatToken is the key that is read and written.
        val descriptor = PluginGeneratedSerialDescriptor(
            "com.quavivan.chat.data.model.chat.SSEToken.YouChatTokenData",
            this,
            1
        )
        descriptor.addElement("youChatToken", false)
        descriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer)
    }

    override fun deserialize(decoder: Decoder): TextToken {

        val des = descriptor
        val input = decoder.beginStructure(des)
        var index = 0
        var indexStr: String? = null
        var complete = false
        while (!complete) {
            // Any index other than DECODE_DONE or 0 throws UnknownFieldException, and a repeated
            // youChatToken keeps the last value.
            when (val i = input.decodeElementIndex(des)) {
                CompositeDecoder.DECODE_DONE -> complete = true
                0 -> {
                    indexStr = input.decodeStringElement(descriptor, 0)
                    index = index or 1
                }

                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(des)
        // Every element is required
        if ((index and 1) != 1) throwMissingFieldException(index, 1, des)
        // The non-null assertion relies on the mask check having thrown for a missing token.
        return TextToken(
            youChatToken = indexStr!!
        )

    }

    override fun serialize(encoder: Encoder, value: TextToken) {
        val des = descriptor
        val out = encoder.beginStructure(des)
        val str = value.youChatToken
        out.encodeStringElement(des, 0, str)
        out.endStructure(des)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

}
