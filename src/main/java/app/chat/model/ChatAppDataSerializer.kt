/*
 * Serializes SseAppDataToken as one required element, data. Its serializer is taken from index 0
 * of SseAppDataToken.serializers and used for childSerializers, decoding and encoding alike.
 * Decoding throws when data is absent, and the descriptor carries an event class-discriminator
 * annotation.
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
import kotlinx.serialization.internal.throwMissingFieldException

object ChatAppDataSerializer : GeneratedSerializer<SseAppDataToken> {
    override val descriptor: SerialDescriptor = run {
        val serialDescriptor = PluginGeneratedSerialDescriptor("youChatAppData", this, 1)
        serialDescriptor.addElement("data", false)
        serialDescriptor.pushClassAnnotation(JsonClassDiscriminatorImpl("event"))
        serialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(SseAppDataToken.serializers[0])

    override fun deserialize(decoder: Decoder): SseAppDataToken {
        val reader = decoder.beginStructure(descriptor)
        // Read once here so each decoded element uses the same serializer array.
        val serializers = SseAppDataToken.serializers
        var data: AppData? = null

        var field = 0
        var isFinished = true
        while (isFinished) {
            when (val index = reader.decodeElementIndex(descriptor)) {
                -1 -> isFinished = false
                // The current data is passed as the previous value, so a repeated data element is
                // handed the value decoded before it.
                0 -> { data = reader.decodeSerializableElement(descriptor, 0, serializers[0], data); field = field or 1 }
                else -> throw UnknownFieldException(index)
            }
        }
        reader.endStructure(descriptor)

        // field is 1 only when data was seen. Otherwise the missing-field exception fires before
        // data!! can.
        if (1 != (field and 1)) throwMissingFieldException(field, 1, descriptor)

        return SseAppDataToken(data!!)
    }

    override fun serialize(encoder: Encoder, value: SseAppDataToken) {
        val struct = encoder.beginStructure(descriptor)
        // Writes data unconditionally, since the element is not optional.
        struct.encodeSerializableElement(descriptor, 0, SseAppDataToken.serializers[0], value.data)
        struct.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
