/*
 * Hand-written kotlinx.serialization serializer for AgentChatSuggestion with three required
 * elements: querySuggestion and query as strings, and agentSuggestion through the serializer held
 * at AgentChatSuggestion.childSerializers[2]. The descriptor fixes element indices 0 to 2, and
 * deserialize and serialize address elements by those same indices, so reordering the addElement
 * calls would mismatch them. Deserialize records each element it sees in a bit mask and rejects
 * input that lacks any of them.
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
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object AgentChatSuggestionSerializer : GeneratedSerializer<AgentChatSuggestion> {
    override val descriptor: SerialDescriptor = run {
        // Passing this serializer lets the descriptor take element descriptors from
        // childSerializers. The count 3 must equal the number of addElement calls.
        val pluginGenratedSerialDescriptor = PluginGeneratedSerialDescriptor(
            "com.quavivan.chat.data.model.chat.AgentChatSuggestion",
            this,
            3
        )
        // The false flag marks each element as required, which matches the mask check in
        // deserialize.
        pluginGenratedSerialDescriptor.addElement("querySuggestion", false)
        pluginGenratedSerialDescriptor.addElement("query", false)
        pluginGenratedSerialDescriptor.addElement("agentSuggestion", false)
        pluginGenratedSerialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,
            StringSerializer,
            AgentChatSuggestion.childSerializers[2]!!,
        )
    }

    override fun deserialize(decoder: Decoder): AgentChatSuggestion {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        val childSerializers = AgentChatSuggestion.childSerializers
        var str: String? = null
        var str2: String? = null
        var category: AgentSuggestion? = null
        var index = 0
        var complete = false
        while (!complete) {
            // Elements may arrive in any order, and -1 is the decoder's end-of-structure signal. A
            // repeated string key simply overwrites the earlier value.
            when (val i = input.decodeElementIndex(descriptor)) {
                -1 -> complete = true
                0 -> {
                    str = input.decodeStringElement(descriptor, 0)
                    // Bits 1, 2 and 4 stand for elements 0, 1 and 2. For example, input with only
                    // querySuggestion and agentSuggestion leaves index at 5, and 5 fails the check
                    // against 7.
                    index = index or 1
                }

                1 -> {
                    str2 = input.decodeStringElement(descriptor, 1)
                    index = index or 2
                }

                2 -> {
                    category = input.decodeSerializableElement(
                        descriptor,
                        2,
                        childSerializers[2] as KSerializer<AgentSuggestion>,
                        category
                    )
                    index = index or 4
                }

                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)
        // Every element is required
        if ((index and 7) != 7) throwMissingFieldException(index, 7, descriptor)
        // These assertions cannot fail, because the mask check has already thrown for any absent
        // element.
        return AgentChatSuggestion(str!!, str2!!, category!!)
    }

    override fun serialize(encoder: Encoder, value: AgentChatSuggestion) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.querySuggestion)
        output.encodeStringElement(descriptor, 1, value.query)
        output.encodeSerializableElement(
            descriptor,
            2,
            AgentChatSuggestion.childSerializers[2] as KSerializer<AgentSuggestion>,
            value.agentSuggestion
        )
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
