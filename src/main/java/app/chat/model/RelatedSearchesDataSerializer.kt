/*
 * Serializer for RelatedSearchesData, whose only element, relatedSearches, is a required list of
 * strings encoded with the serializer at RelatedSearchesData.childSerializers[0]. Deserialize
 * reads elements until the decoder reports the end, marks bit 1 when the list is seen, and throws
 * a missing-field error otherwise. Serialize always writes the list at index 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.chat.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object RelatedSearchesDataSerializer : GeneratedSerializer<RelatedSearchesData> {
    override val descriptor: SerialDescriptor = run {
        // The element count of 1 must match the single addElement call, and passing this gives the
        // descriptor access to childSerializers.
        val pluginGenratedSerialDescriptor = PluginGeneratedSerialDescriptor(
            "com.quavivan.chat.data.model.chat.SSEToken.RelatedSearchesData",
            this,
            1
        )
        pluginGenratedSerialDescriptor.addElement("relatedSearches", false)
        pluginGenratedSerialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Reuses the same entry that deserialize and serialize cast to a List<String> serializer,
        // so all three stay in step.
        return arrayOf(RelatedSearchesData.childSerializers[0])
    }

    override fun deserialize(decoder: Decoder): RelatedSearchesData {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        val childSerializers = RelatedSearchesData.childSerializers
        var indexList: List<String>? = null
        var complete = false
        var index = 0
        while (!complete) {

            // Any index other than 0 or the end marker -1 throws UnknownFieldException.
            when (val i = input.decodeElementIndex(descriptor)) {
                -1 -> complete = true
                0 -> {
                    indexList =
                        input.decodeSerializableElement(
                            descriptor,
                            0,
                            childSerializers[0] as KSerializer<List<String>>,
                            indexList
                        )
                    // Presence, not content, sets the bit, so an empty list still satisfies the
                    // required check.
                    index = index or 1
                }

                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)
        // Every element is required
        if ((index and 1) != 1) throwMissingFieldException(index, 1, descriptor)

        // The assertion holds because the mask check above throws whenever element 0 never
        // arrived.
        return RelatedSearchesData(
            relatedSearches = indexList!!
        )

    }

    override fun serialize(encoder: Encoder, value: RelatedSearchesData) {
        val descriptor = descriptor
        //start serialization
        val output = encoder.beginStructure(descriptor)

        //info from object
        val relatedSearch = value.relatedSearches
        //bridge object to serialization
        output.encodeSerializableElement(
            descriptor,
            0,
            RelatedSearchesData.childSerializers[0] as KSerializer<List<String>>,
            relatedSearch
        )
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

}
