package app.chat.model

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
     * Whether only subscribers may use this agent: a mode offered to subscribers but not to
     * everyone (AgentModeRegistry.premiumModes minus basicModes), or a pro-only model.
     */
    fun requiresSubscription(): Boolean = when (this) {
        is AgentMode -> this in AgentModeRegistry.premiumModes && this !in AgentModeRegistry.basicModes
        is AgentModel -> isProOnly
        else -> false
    }

    /**
     * Companion is the AgentModeRegistry singleton itself, not a separate object: its members are
     * AgentModeRegistry's.
     */
    companion object {
        /** The agent a chat starts with: the Smart mode. */
        val defaultAgent: ActionItem get() = AgentModeRegistry.smartMode
        val smartMode get() = AgentModeRegistry.smartMode
        val autoMode get() = AgentModeRegistry.autoMode
        val standardModes get() = AgentModeRegistry.standardModes
        val premiumModes get() = AgentModeRegistry.premiumModes

        fun resolveAgent(mode: String, model: String?, query: String? = null): ActionItem? =
            AgentModeRegistry.resolveAgent(mode, model, query)

        /** The agent offered for uploads; the Smart agent allows every upload mode. */
        val DEFAULT_UPLOADS_AGENT: ActionItem get() = AgentMode.Smart

        /** Agents that take no uploads until settings say otherwise: none. */
        val UPLOAD_UNSUPPORTED_AGENTS: List<ActionItem> get() = emptyList()

        fun defaultRecentAgents(agent: ActionItem, modelAgent: AgentModel): List<ActionItem> =
            AgentModeRegistry.withSelectedModelAgent(agent, modelAgent)

        /** The agent for a legacy mode/model pair; null for an unknown mode. */
        fun fromLegacy(mode: String, model: String?, agents: List<AgentModel>): ActionItem? =
            AgentModeRegistry.resolveAgent(mode, model, supportedModels = agents)
    }
}
