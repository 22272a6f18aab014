/*
 * Converts Invalid to and from a structure of two required strings, event and data. ex is not an
 * element and is never encoded. deserialize sets one bit per element read (event is bit 0, data is
 * bit 1) and passes the mask to Invalid's secondary constructor, which rejects the value unless
 * both bits are set. serialize writes both strings unconditionally.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package app.chat.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.json.JsonClassDiscriminator

object InvalidEventSerializer : GeneratedSerializer<Invalid> {
    override val descriptor: SerialDescriptor

    init {
        val flagStore = PluginGeneratedSerialDescriptor("invalid", this, 2)
        flagStore.addElement("event", false)
        flagStore.addElement("data", false)
        // Records the JsonClassDiscriminator with key "event" in the descriptor's annotations. The
        // class also has its own element named event.
        flagStore.pushClassAnnotation(JsonClassDiscriminator("event"))
        descriptor = flagStore
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        // One string serializer serves both elements, in the order of element indices 0 and 1.
        return arrayOf<KSerializer<*>>(stringSerializer, stringSerializer)
    }

    override fun deserialize(decoder: Decoder): Invalid {
        val flagStore = descriptor
        val readerDelegatorBase = decoder.beginStructure(flagStore)
        var event: String? = null
        var reading = true
        var bitMask = 0
        var data: String? = null
        while (reading) {
            when (val index = readerDelegatorBase.decodeElementIndex(flagStore)) {
                -1 -> reading = false

                0 -> {
                    event = readerDelegatorBase.decodeStringElement(flagStore, 0)
                    // Or-ing keeps the bits of other elements, so key order doesn't matter. For
                    // example, reading data and then event gives 2 and then 3.
                    bitMask = 1 shl 0 or bitMask
                }

                1 -> {
                    data = readerDelegatorBase.decodeStringElement(flagStore, 1)
                    bitMask = 1 shl 1 or bitMask
                }

                else -> throw UnknownFieldException(index)
            }
        }
        readerDelegatorBase.endStructure(flagStore)
        // The Invalid constructor does the missing-field check and throws when the mask is not 3.
        return Invalid(bitMask, event, data)
    }

    override fun serialize(encoder: Encoder, value: Invalid) {
        val flagStore = descriptor
        val writer = encoder.beginStructure(flagStore)
        writer.encodeStringElement(flagStore, 0, value.event)
        writer.encodeStringElement(flagStore, 1, value.data)
        writer.endStructure(flagStore)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray<KSerializer<*>>()
    }
}
