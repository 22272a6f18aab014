package app.chat.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = AgentSerializer::class)
interface ActionItem {
    val id: String

    val description: String

    fun action(): Pair<*, *>

    fun isActive(): Boolean

    fun link(): String

    fun subtitle(): String?

    fun title(): String

    /**
     * Companion is the AgentModeRegistry singleton itself, not a separate object: its members are
     * AgentModeRegistry's.
     */
    companion object {
        fun serializer(): KSerializer<ActionItem> = AgentSerializer

        /** The agent a chat starts with: the Smart mode. */
        val defaultAgent: ActionItem get() = AgentModeRegistry.smartMode
        val smartMode get() = AgentModeRegistry.smartMode
        val autoMode get() = AgentModeRegistry.autoMode
        val standardModes get() = AgentModeRegistry.standardModes
        val premiumModes get() = AgentModeRegistry.premiumModes

        fun resolveAgent(mode: String, model: String?, query: String? = null): ActionItem? =
            AgentModeRegistry.resolveAgent(mode, model, query)
    }
}
