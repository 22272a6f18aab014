/*
 * Implements a no-argument function, so an instance can be passed wherever a () -> Any? is
 * expected; each invoke recomputes the agent from the stored turn.
 */
package app.chat.model

// Resolves the agent of a cached chat turn, falling back to a model built from the turn's own fields.
class ChatLookup(private val turn: CachedChatTurn, private val kind: Int) : () -> Any? {
    /**
     * An empty aiModelId or agentName becomes null before the lookup. If resolveAgent yields null
     * and both values are present, a fallback is built: chatModeId "custom" gives
     * AgentModel(aiModel, modeName), and any other id gives a CustomAgent with that id. Otherwise
     * the result is defaultAgent. For example, aiModelId "m" with agentName "" falls through to
     * defaultAgent.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val aiModel = turn.aiModelId.takeIf { it.length > 0 }
                val modeName = turn.agentName.takeIf { it.length > 0 }
                var agent: Any? = ActionItem.resolveAgent(turn.chatModeId, aiModel, modeName)
                if (agent == null) {
                    agent = if (aiModel != null && modeName != null) {
                        if (turn.chatModeId == "custom") {
                            AgentModel(aiModel, modeName)
                        } else {
                            CustomAgent(id = turn.chatModeId, name = modeName, model = AgentModel(aiModel))
                        }
                    } else {
                        ActionItem.defaultAgent
                    }
                }
                return agent
            }
            else -> {
                val aiModel = turn.aiModelId.takeIf { it.length > 0 }
                val modeName = turn.agentName.takeIf { it.length > 0 }
                var agent: Any? = ActionItem.resolveAgent(turn.chatModeId, aiModel, modeName)
                if (agent == null) {
                    agent = if (aiModel != null && modeName != null) {
                        if (turn.chatModeId == "custom") {
                            AgentModel(aiModel, modeName)
                        } else {
                            CustomAgent(id = turn.chatModeId, name = modeName, model = AgentModel(aiModel))
                        }
                    } else {
                        ActionItem.defaultAgent
                    }
                }
                return agent
            }
        }
    }
}
