/*
 * Converts Intents to and from an object with one required element, data, whose contents are
 * handled by IntentDataSerializer. The required-field check runs inside deserialize after the
 * structure is closed, rather than in a constructor. The descriptor also carries a
 * class-discriminator annotation naming the key event, which JSON polymorphic handling reads from
 * descriptor annotations.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.chat.model

import kotlinx.serialization.internal.throwMissingFieldException

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object YouChatIntentSerializer : GeneratedSerializer<Intents> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("youChatIntent", this, 1).apply {
            addElement("data", isOptional = false)
            // Attached to the descriptor so that formats reading class annotations see event as
            // the discriminator key; it adds no element.
            pushClassAnnotation(JsonClassDiscriminatorImpl("event"))
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IntentDataSerializer
    )
    override fun deserialize(decoder: Decoder): Intents {
        var bitMask0 = 0
        var data: IntentData? = null
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        var done = true
        while (done) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> done = false
                0 -> {
                    data = composite.decodeSerializableElement(descriptor, 0, IntentDataSerializer, data) as IntentData
                    bitMask0 = bitMask0 or 0x00000001
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Bit 0 clear means data never appeared, as with an empty object, and this throws before
        // data!! can fail.
        if (1 != (bitMask0 and 1)) throwMissingFieldException(bitMask0, 1, descriptor)
        return Intents(
            data = data!!
        )
    }

    override fun serialize(encoder: Encoder, value: Intents) {
        val serialDesc = descriptor
        val composite = encoder.beginStructure(serialDesc)
        composite.encodeSerializableElement(serialDesc, 0, IntentDataSerializer, value.data)
        composite.endStructure(serialDesc)
    }
}
