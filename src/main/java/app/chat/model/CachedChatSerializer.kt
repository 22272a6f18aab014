/*
 * Converts CachedChat to and from a structure with one required element, data, which
 * CachedChatDataSerializer handles. Here the required-field check happens in the serializer
 * itself: after the read loop the mask is tested, and a missing data raises the missing-field
 * exception before CachedChat is built. The descriptor carries a JsonClassDiscriminator annotation
 * with the key "event".
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package app.chat.model

import kotlinx.serialization.internal.throwMissingFieldException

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

object CachedChatSerializer : GeneratedSerializer<CachedChat> {
    override val descriptor: SerialDescriptor

    init {
        val flagStore = PluginGeneratedSerialDescriptor("youChatCachedChat", this, 1)
        flagStore.addElement("data", false)
        flagStore.pushClassAnnotation(JsonClassDiscriminator("event"))
        descriptor = flagStore
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(CachedChatDataSerializer)
    }

    override fun deserialize(decoder: Decoder): CachedChat {
        val flagStore = descriptor
        // Elements may arrive in any order. decodeElementIndex returns -1 once the structure is
        // exhausted, and any index other than 0 raises UnknownFieldException.
        val readerDelegatorBase = decoder.beginStructure(flagStore)
        var data: CachedChatData? = null
        var reading = true
        var bitMask = 0
        while (reading) {
            when (val index = readerDelegatorBase.decodeElementIndex(flagStore)) {
                -1 -> reading = false
                0 -> {
                    // The earlier decoded value is passed as the previous value, so a repeated
                    // data key is handed the first result.
                    data = readerDelegatorBase.decodeSerializableElement(
                        flagStore,
                        0,
                        CachedChatDataSerializer,
                        data
                    )
                    bitMask = 1
                }

                else -> throw UnknownFieldException(index)
            }
        }
        readerDelegatorBase.endStructure(flagStore)
        // Example: an input with no data leaves bitMask at 0, and 0 and 1 is 0, so this throws and
        // names data. The !! below therefore never sees null.
        if (1 != (bitMask and 1)) throwMissingFieldException(bitMask, 1, flagStore)
        return CachedChat(data!!)
    }

    override fun serialize(encoder: Encoder, value: CachedChat) {
        val flagStore = descriptor
        val writer = encoder.beginStructure(flagStore)
        writer.encodeSerializableElement(flagStore, 0, CachedChatDataSerializer, value.data)
        writer.endStructure(flagStore)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray<KSerializer<*>>()
    }
}
