/*
 * Serializes BackendError as a three-element structure of status, errorCode and message, all
 * required. deserialize accepts them in any order and sets one bit per element in field. It throws
 * a missing-field exception unless all three bits are set. serialize always writes all three.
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
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object BackendErrorSerializer : GeneratedSerializer<BackendError> {
    override val descriptor: SerialDescriptor = run {
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.quavivan.chat.data.model.chat.SSEToken.Error.Backend", this, 3)
        serialDescriptor.addElement("status", false)
        serialDescriptor.addElement("errorCode", false)
        serialDescriptor.addElement("message", false)
        // Attaches a class-discriminator annotation keyed event to the descriptor, which JSON
        // polymorphic handling can read to choose the subtype.
        serialDescriptor.pushClassAnnotation(JsonClassDiscriminatorImpl("event"))
        serialDescriptor
    }

    /**
     * The order matches the element indexes: an Int for status, then two strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(IntSerializer, StringSerializer, StringSerializer)

    override fun deserialize(decoder: Decoder): BackendError {
        val reader = decoder.beginStructure(descriptor)
        // status has no null sentinel, so only its bit in field shows whether it was read.
        var status = 0
        var errorCode: String? = null
        var message: String? = null

        var field = 0
        var isFinished = true
        while (isFinished) {
            // The loop ends on index -1, and an unknown index throws.
            when (val index = reader.decodeElementIndex(descriptor)) {
                -1 -> isFinished = false
                0 -> { status = reader.decodeIntElement(descriptor, 0); field = field or 1 }
                1 -> { errorCode = reader.decodeStringElement(descriptor, 1); field = field or 2 }
                2 -> { message = reader.decodeStringElement(descriptor, 2); field = field or 4 }
                else -> throw UnknownFieldException(index)
            }
        }
        reader.endStructure(descriptor)

        // Example: input with status and message but no errorCode gives field 0b101 = 5. Since 5
        // and 7 is 5, not 7, decoding fails here instead of reaching errorCode!!.
        if (7 != (field and 7)) throwMissingFieldException(field, 7, descriptor)

        return BackendError(status, errorCode!!, message!!)
    }

    override fun serialize(encoder: Encoder, value: BackendError) {
        val struct = encoder.beginStructure(descriptor)
        struct.encodeIntElement(descriptor, 0, value.status)
        struct.encodeStringElement(descriptor, 1, value.errorCode)
        struct.encodeStringElement(descriptor, 2, value.message)
        struct.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
