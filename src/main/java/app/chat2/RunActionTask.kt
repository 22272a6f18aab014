package app.chat2

import app.chat.model.AgentBase

class RunActionTask(private val viewModel: ChatViewModel, private val action: AgentBase) {
    suspend operator fun invoke() {
        // Marks the given agent as the most recently used one.
        viewModel.setAgentAsMostRecent(action)
    }
}
