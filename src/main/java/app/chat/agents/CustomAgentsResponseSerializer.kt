/*
 * Encodes and decodes CustomAgentsResponse as a structure with one required element, named
 * user_chat_modes in the encoded form, that holds the agent list. The descriptor is built once and
 * gets its element in init. deserialize, serialize and childSerializers all take the list
 * serializer from CustomAgentsResponse.serializers[0]. Decoding records the elements it has seen
 * in a bit mask and rejects input in which the list is absent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.chat.agents

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
public object CustomAgentsResponseSerializer : GeneratedSerializer<CustomAgentsResponse>
{
    private val resourceItem: PluginGeneratedSerialDescriptor =
            PluginGeneratedSerialDescriptor("com.quavivan.chat.data.model.chat.agents.CustomAgentsResponse",
                    this,
                    1)

    override val descriptor: SerialDescriptor
        get() = resourceItem
    init {
        // The encoded name differs from the property name agents; false marks the element as not
        // optional.
        resourceItem.addElement("user_chat_modes",
                false)
    }


    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): CustomAgentsResponse {
        val descriptor = descriptor
        val inputStream: CompositeDecoder = decoder.beginStructure(descriptor)
        val typeSerializers = CustomAgentsResponse.serializers
        var agents: List<CustomAgentResponse>? = null
        var i = 0
        var loop = true;
        while (loop){
            // decodeElementIndex returns -1 (CompositeDecoder.DECODE_DONE) once the structure has
            // no more elements, which ends the loop.
            val index: Int = inputStream.decodeElementIndex(descriptor)
            when (index){
                -1 -> {loop = false
                }
                0 -> {
                    // Bit 0 records that element 0 was read; the check after the loop depends on
                    // it.
                    i = i or 1;
                    agents = inputStream.decodeSerializableElement(descriptor,
                            0,
                            typeSerializers[0] as KSerializer<List<CustomAgentResponse>>,
                            agents)
                }
                else -> {
                    // Any index other than 0 or -1 is rejected rather than skipped.
                    throw UnknownFieldException(index)
                }
            }
        }
        inputStream.endStructure(descriptor)

        // The agents list is a required field
        if ((i and 1) != 1) {
            // Throws a missing-field error for user_chat_modes when bit 0 is unset, so agents!!
            // below is reached only after the list was decoded.
            throwMissingFieldException(i, 1, descriptor)
        }
        return CustomAgentsResponse(
            agents = agents!!
        )
    }


    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: CustomAgentsResponse) {
        val descriptor = descriptor
        val outputStream: CompositeEncoder = encoder.beginStructure(descriptor)
        // Writes the list as element 0, under the user_chat_modes name.
        outputStream.encodeSerializableElement(descriptor, 0, CustomAgentsResponse.serializers[0] as KSerializer<List<CustomAgentResponse>>, value.agents)
        outputStream.endStructure(descriptor)
    }


    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(CustomAgentsResponse.serializers[0])
    }


    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        // The type has no type parameters, so there are no serializers to supply.
        return emptyArray()
    }

}
