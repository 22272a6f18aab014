/*
 * Converts a RawAgentToken to and from a structure with a single required element, "data", decoded
 * and encoded by RawAgentTokenDataSerializer. deserialize reads element indices until the end
 * marker, sets a presence bit for "data" and throws if it was never seen. serialize always writes
 * that element. The file-level suppression opens access to the library-internal
 * throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.chat.model

import kotlinx.serialization.internal.throwMissingFieldException

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

// Serializer for the "youChatUpdate" event; its "data" is a RawAgentTokenData.
@OptIn(InternalSerializationApi::class)
object YouChatUpdateSerializer : GeneratedSerializer<RawAgentToken> {

    /**
     * Exactly one element under this serial name; the 1 must equal the number of addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "youChatUpdate", this, 1
    ).apply {
        addElement("data", isOptional = false)
        // Adds JsonClassDiscriminatorImpl("event") to the descriptor's class annotations.
        pushClassAnnotation(JsonClassDiscriminatorImpl("event"))
    }

    /**
     * Entry 0 must be RawAgentTokenDataSerializer, the serializer deserialize and serialize use
     * for element 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        RawAgentTokenDataSerializer
    )

    override fun deserialize(decoder: Decoder): RawAgentToken {
        val desc  = descriptor
        val reader = decoder.beginStructure(desc)

        var data: RawAgentTokenData? = null
        var fieldsPresent = 0

        loop@ while (true) {
            // Yields -1 (CompositeDecoder.DECODE_DONE) at the end of the structure; any index
            // other than 0 throws UnknownFieldException.
            val index = reader.decodeElementIndex(desc)
            when (index) {
                -1 -> break@loop
                 0 -> {
                    data = reader.decodeSerializableElement(desc, 0, RawAgentTokenDataSerializer, data)
                    fieldsPresent = fieldsPresent or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        reader.endStructure(desc)
        // When bit 1 is clear, throwMissingFieldException throws, so data!! below only runs with
        // data set.
        if (1 != (fieldsPresent and 1)) throwMissingFieldException(fieldsPresent, 1, desc)
        return RawAgentToken(data!!)
    }

    override fun serialize(encoder: Encoder, value: RawAgentToken) {
        val desc   = descriptor
        val writer = encoder.beginStructure(desc)
        writer.encodeSerializableElement(desc, 0, RawAgentTokenDataSerializer, value.data)
        writer.endStructure(desc)
    }

    /**
     * RawAgentToken is not generic, so there are no type parameter serializers.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        emptyArray()
}
