/*
 * Owner flag, default true, plus view permissions; AgentPermissionsSerializer handles
 * serialization.
 */
package app.chat.agents

import kotlinx.serialization.Serializable

@Serializable(with = AgentPermissionsSerializer::class)
data class AgentPermissions(
    val owner: Boolean = true,
    val view: AgentViewPermissions = AgentViewPermissions(),
)
