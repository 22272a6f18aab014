package app.chat2

/**
 * Passes [agent] to the shared [ChatViewModel] and makes it the selected agent.
 */
object AgentRemovalHelper {
    fun removeAgent(
        authManager: ChatScreenLifecycle,
        agent: app.chat.model.ActionItem,
    ) {
        // Throws ClassCastException if the handler or its sharedAgent is not the expected type.
        val viewModel = authManager as AgentSelectionViewModel
        val session = viewModel.sharedAgent
        val chatSession = session.value as app.chat2.ChatViewModel
        // The session gets the agent before the selection is updated.
        chatSession.setAgent(agent, true)
        viewModel.updateAgent(agent)
    }
}
