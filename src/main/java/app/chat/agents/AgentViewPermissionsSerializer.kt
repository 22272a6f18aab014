/*
 * Reads and writes AgentViewPermissions as a three-element structure whose first key is public
 * rather than the property name isPublic. Both list elements use the shared serializers from the
 * companion array of AgentViewPermissions, so that array must keep entries at indices 1 and 2.
 * Decoding tracks the elements it reads in a bit mask and fills absent lists with empty lists.
 * Encoding omits false and empty values unless the encoder requests defaults.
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

object AgentViewPermissionsSerializer : GeneratedSerializer<AgentViewPermissions> {
    override val descriptor: SerialDescriptor = run {
        val resourceItem = PluginGeneratedSerialDescriptor(
            "com.quavivan.chat.data.model.chat.agents.AgentViewPermissions",
            AgentViewPermissionsSerializer,
            3,
        )
        resourceItem.addElement("public", true)
        resourceItem.addElement("teams", true)
        resourceItem.addElement("organizations", true)
        resourceItem
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()

    /**
     * The order must match the addElement calls above, since the descriptor looks up element
     * descriptors here; a null companion entry at index 1 or 2 throws on the !!.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = AgentViewPermissions.serializers
        return arrayOf(
            Boolean.serializer(),
            serializers[1]!!,
            serializers[2]!!,
        )
    }

    override fun deserialize(decoder: Decoder): AgentViewPermissions {
        val d = descriptor
        val reader = decoder.beginStructure(d)
        val serializers = AgentViewPermissions.serializers
        // Bits 2 and 4 mark teams and organizations as read; bit 1 is set for public but never
        // checked, because its false initial value already equals the default.
        var i = 0
        var isPublic = false
        var teams: List<String>? = null
        var organizations: List<String>? = null
        while (true) {
            val field = reader.decodeElementIndex(d)
            when (field) {
                -1 -> break
                0 -> {
                    isPublic = reader.decodeBooleanElement(d, 0)
                    i = i or 1
                }
                1 -> {
                    teams = reader.decodeSerializableElement(d, 1, serializers[1] as KSerializer<List<String>>, teams)
                    i = i or 2
                }
                2 -> {
                    organizations = reader.decodeSerializableElement(d, 2, serializers[2] as KSerializer<List<String>>, organizations)
                    i = i or 4
                }
                else -> throw UnknownFieldException(field)
            }
        }
        reader.endStructure(d)
        return AgentViewPermissions(
            isPublic = isPublic,
            teams = if ((i and 2) == 0) emptyList() else teams ?: emptyList(),
            organizations = if ((i and 4) == 0) emptyList() else organizations ?: emptyList(),
        )
    }

    override fun serialize(encoder: Encoder, value: AgentViewPermissions) {
        val objectEmitter = encoder.beginStructure(this.descriptor)
        return objectEmitter.run {
            val d = descriptor
            // isPublic is written only when true, because false is the default that decoding
            // restores.
            if (shouldEncodeElementDefault(d, 0) || value.isPublic) {
                encodeBooleanElement(d, 0, value.isPublic)
            }
            val serializers = AgentViewPermissions.serializers
            if (shouldEncodeElementDefault(d, 1) || value.teams != emptyList<String>()) {
                encodeSerializableElement(d, 1, serializers[1] as KSerializer<List<String>>, value.teams)
            }
            if (shouldEncodeElementDefault(d, 2) || value.organizations != emptyList<String>()) {
                encodeSerializableElement(d, 2, serializers[2] as KSerializer<List<String>>, value.organizations)
            }
            endStructure(d)
        }
    }
}
