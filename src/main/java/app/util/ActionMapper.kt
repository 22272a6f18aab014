package app.util

import app.chat.model.AgentMode
import app.chat.model.AgentModel

/** The chat mode and AI model an agent runs with. */
object ActionMapper {
    /** A model agent runs in its own mode ("custom") with its model. */
    fun toPair(agent: AgentModel): Pair<AgentMode?, String?> = AgentMode.byValue[agent.mode] to agent.model
}
