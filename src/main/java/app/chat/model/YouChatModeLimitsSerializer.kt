/*
 * Serializes ModeLimits by hand as an object with one required data field, encoded through
 * ModeLimitsDataSerializer. The descriptor is named youChatModeLimits and carries a class
 * discriminator annotation with key event. The suppressed visibility checks let the file use that
 * library-internal annotation class and GeneratedSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.chat.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object YouChatModeLimitsSerializer : GeneratedSerializer<ModeLimits> {
    /**
     * The single element, data, is declared not optional, so decoding fails when it is absent.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("youChatModeLimits", this, 1).apply {
        addElement("data", false)
        pushClassAnnotation(JsonClassDiscriminatorImpl("event"))
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ModeLimitsDataSerializer)

    override fun serialize(encoder: Encoder, value: ModeLimits) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, ModeLimitsDataSerializer, value.data)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ModeLimits {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var data: ModeLimitsData? = null
        var index = 0
        var finished = false
        // decodeElementIndex returns -1 when the object ends; any index other than 0 is rejected
        // with UnknownFieldException.
        while (!finished) {
            when (val i = composite.decodeElementIndex(descriptor)) {
                -1 -> finished = true
                0 -> {
                    // Bit 0x1 records that data was seen; passing the earlier value lets a
                    // repeated data key be decoded again.
                    index = index or 0x1
                    data = composite.decodeSerializableElement(descriptor, 0, ModeLimitsDataSerializer, data)
                }
                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(descriptor)
        // "data" is required
        if ((index and 0x1) == 0) {
            throw MissingFieldException("data", descriptor.serialName)
        }
        // data is non-null here because the bit check above throws otherwise.
        return ModeLimits(data!!)
    }
}
