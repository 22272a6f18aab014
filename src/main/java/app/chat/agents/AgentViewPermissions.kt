/*
 * Holds view permissions: a public flag plus team and organization string lists, false and empty
 * by default.
 */
package app.chat.agents

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = AgentViewPermissionsSerializer::class)
data class AgentViewPermissions(
    val isPublic: Boolean = false,

    val teams: List<String> = emptyList(),

    val organizations: List<String> = emptyList(),
) {
    override fun toString(): String =
        "AgentViewPermissions(public=$isPublic, teams=$teams, organizations=$organizations)"

    companion object {
        /**
         * Index-aligned with the serializer's elements; slot 0 is null since the boolean uses its
         * built-in serializer, and AgentViewPermissionsSerializer reads slots 1 and 2 with !!.
         */
        @JvmField
        val serializers = arrayOf<KSerializer<*>?>(
            null,
            ListSerializer(String.serializer()),
            ListSerializer(String.serializer()),
        )
    }
}
