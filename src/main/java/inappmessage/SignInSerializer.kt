/*
 * Encodes and decodes SignIn as a structure with one required element, the message, written
 * through a polymorphic InAppMessage2 serializer. Decoding loops over element indexes until the
 * end marker, notes whether index 0 was seen, and only then builds SignIn. Any other index throws
 * UnknownFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package inappmessage

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object SignInSerializer : GeneratedSerializer<SignIn> {
    private val messageSerializer = PolymorphicSerializer(InAppMessage2::class)

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quavivan.chat.data.model.inappmessage.InAppMessageContent.SignIn", this, 1).apply {
        addElement("message", false)
    }

    /**
     * Must stay aligned with the single addElement call, since the descriptor takes element
     * descriptors from here by index.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(messageSerializer)

    override fun deserialize(decoder: Decoder): SignIn {
        val descriptor = SignInSerializer.descriptor
        return with(decoder.beginStructure(descriptor)) {
            var message: InAppMessage2? = null
            var bitMask = 0

            while (true)
                when (val i = decodeElementIndex(descriptor)) {
                    0 -> {
                        // A plain assignment is enough because 1 is the only bit this structure
                        // tracks.
                        bitMask = 1
                        message = decodeSerializableElement(descriptor, 0, messageSerializer, message) as InAppMessage2
                    }
                    -1 -> break
                    
                    else -> throw UnknownFieldException(i)
                }

            endStructure(descriptor)
            // message is required
            if ((bitMask and 1) != 1) throwMissingFieldException(bitMask, 1, descriptor)
            // This line is reached only with bit 1 set, so message!! cannot throw here. An empty
            // structure leaves bitMask 0 and fails the check above.
            SignIn(message = message!!,
            )
        }
    }

    override fun serialize(encoder: Encoder, value: SignIn) {
        val descriptor = SignInSerializer.descriptor
        val writer = encoder.beginStructure(descriptor)
        writer.encodeSerializableElement(descriptor, 0, messageSerializer, value.message)
        writer.endStructure(descriptor)
    }
}
