package app.chat.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The built-in chat modes. modeId is the server's chat mode name (sent as chat_mode and
 * selectedChatMode); it doubles as the agent id.
 */
@Serializable
enum class AgentMode(val modeId: String, private val displayName: String) : ActionItem {
    @SerialName("smart") Smart("smart", "Smart"),
    @SerialName("smart_routing") Auto("smart_routing", "Auto"),
    @SerialName("research") Research("research", "Research"),
    @SerialName("agent") Genius("agent", "Genius"),
    @SerialName("research_10x") ARI("research_10x", "ARI"),
    @SerialName("create") Create("create", "Create"),
    @SerialName("custom") Custom("custom", "Custom");

    override val id: String get() = modeId

    /** The server's name of the mode (same as modeId). */
    val value: String get() = modeId
    override val description: String get() = displayName

    override fun action(): Pair<AgentMode?, String?> = Pair(this, null)
    override fun isActive(): Boolean = true
    override fun link(): String = modeId
    override fun subtitle(): String = displayName
    override fun title(): String = displayName

    companion object {
        /** Every built-in mode. */
        val all: List<AgentMode> = entries
        /** Each mode by its server name. */
        val byValue: Map<String, AgentMode> = entries.associateBy { it.modeId }
        /** The modes offered to subscribers. */
        val allModes: List<AgentMode> = AgentModeRegistry.premiumModes
        /** The modes offered to everyone. */
        val basicModes: List<AgentMode> = AgentModeRegistry.basicModes
    }
}
