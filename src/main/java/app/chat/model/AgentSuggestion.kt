package app.chat.model

import kotlinx.serialization.Serializable

/** The agent a suggested query is meant for; Compute is the Genius mode. Auto and Smart tag the templates. */
@Serializable
enum class AgentSuggestion(val mode: AgentMode) {
    ARI(AgentMode.ARI),
    Compute(AgentMode.Genius),
    Create(AgentMode.Create),
    Auto(AgentMode.Auto),
    Smart(AgentMode.Smart),
}
