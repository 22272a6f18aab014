package analytics.events

import app.chat.model.AgentModel

/**
 * Each model gets its own event name: "select_" followed by agent.model.
 */
public data class AIModelSelected(val agent: AgentModel) : AbstractLogger("select_${agent.model}")
