/*
 * Converts AgentPermissions to and from any kotlinx.serialization format as a two-element
 * structure, owner then view. The descriptor fixes the element indices, and childSerializers must
 * list serializers in that same order because the library descriptor resolves element descriptors
 * through it. Decoding records the elements it sees in a bit mask and substitutes the constructor
 * defaults for absent ones. Encoding skips values equal to those defaults unless the encoder asks
 * for defaults, so both directions agree on the same defaults.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat.agents

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object AgentPermissionsSerializer : GeneratedSerializer<AgentPermissions> {
    override val descriptor: SerialDescriptor = run {
        val resourceItem = PluginGeneratedSerialDescriptor(
            "com.quavivan.chat.data.model.chat.agents.AgentPermissions",
            AgentPermissionsSerializer,
            2,
        )
        resourceItem.addElement("owner", true)
        resourceItem.addElement("view", true)
        resourceItem
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Boolean.serializer(),
        AgentViewPermissionsSerializer,
    )

    override fun deserialize(decoder: Decoder): AgentPermissions {
        val d = descriptor
        val reader = decoder.beginStructure(d)
        // Bit 1 marks owner as read and bit 2 marks view; an element absent from the input leaves
        // its bit clear.
        var i = 0
        var owner = false
        var view: AgentViewPermissions? = null
        while (true) {
            val field = reader.decodeElementIndex(d)
            when (field) {
                -1 -> break
                0 -> {
                    owner = reader.decodeBooleanElement(d, 0)
                    i = i or 1
                }
                1 -> {
                    view = reader.decodeSerializableElement(d, 1, AgentViewPermissionsSerializer, view)
                    i = i or 2
                }
                else -> throw UnknownFieldException(field)
            }
        }
        reader.endStructure(d)
        // Example: input with only view set leaves i at 2, so owner becomes true rather than the
        // false initial value.
        return AgentPermissions(
            if ((i and 1) == 0) true else owner,
            if ((i and 2) == 0) AgentViewPermissions() else view!!,
        )
    }

    override fun serialize(encoder: Encoder, value: AgentPermissions) {
        val objectEmitter = encoder.beginStructure(this.descriptor)
        return objectEmitter.run {
            val d = descriptor
            // Owner defaults to true, so it is written only when false or when the encoder
            // requests defaults.
            if (shouldEncodeElementDefault(d, 0) || !value.owner) {
                encodeBooleanElement(d, 0, value.owner)
            }
            if (shouldEncodeElementDefault(d, 1) || value.view != AgentViewPermissions()) {
                encodeSerializableElement(d, 1, AgentViewPermissionsSerializer, value.view)
            }
            endStructure(d)
        }
    }
}
