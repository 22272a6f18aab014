package app.bridge

import app.chat.model.AgentMode
import app.chat.model.CustomAgent

/** The chat mode and AI model a custom agent runs with. */
object FragmentEffectUtils {
    fun actionFor(agent: CustomAgent): Pair<AgentMode?, String?> = AgentMode.Custom to agent.model.model
}
