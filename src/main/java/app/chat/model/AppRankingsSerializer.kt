/*
 * Converts AppRankings to and from a structure whose only element, data, is a list of strings.
 * deserialize reads elements until the decoder reports the end and records in a mask that data was
 * seen. It then hands data and the mask to the AppRankings secondary constructor, which throws if
 * data never arrived. serialize always writes data, because it has no default.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package app.chat.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.json.JsonClassDiscriminator

object AppRankingsSerializer : GeneratedSerializer<AppRankings> {
    override val descriptor: SerialDescriptor

    init {
        // Polymorphic formats write the serial name given here as this class's type tag. The 1 is
        // the element count and must match the number of addElement calls below.
        val flagStore = PluginGeneratedSerialDescriptor("youChatAppRankings", this, 1)
        flagStore.addElement("data", false)
        flagStore.pushClassAnnotation(JsonClassDiscriminator("event"))
        descriptor = flagStore
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Reuses the companion's list serializer, so element 0 is described and decoded by the
        // same instance.
        return arrayOf<KSerializer<*>>(AppRankings.dataSerializers[0])
    }

    override fun deserialize(decoder: Decoder): AppRankings {
        val flagStore = descriptor
        val readerDelegatorBase = decoder.beginStructure(flagStore)
        val kSerializerArr = AppRankings.dataSerializers
        var data: List<String>? = null
        var reading = true
        var bitMask = 0
        while (reading) {
            when (val index = readerDelegatorBase.decodeElementIndex(flagStore)) {
                -1 -> reading = false

                0 -> {
                    data = readerDelegatorBase.decodeSerializableElement(
                        flagStore,
                        0,
                        kSerializerArr[0],
                        data
                    )
                    // Assigning instead of or-ing is enough because data is the only element. The
                    // mask becomes 1 once data is read.
                    bitMask = 1
                }

                else -> throw UnknownFieldException(index)
            }
        }
        readerDelegatorBase.endStructure(flagStore)
        return AppRankings(data, bitMask)
    }

    override fun serialize(encoder: Encoder, value: AppRankings) {
        val flagStore = descriptor
        val writer = encoder.beginStructure(flagStore)
        writer.encodeSerializableElement(flagStore, 0, AppRankings.dataSerializers[0], value.data)
        writer.endStructure(flagStore)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray<KSerializer<*>>()
    }
}
