/*
 * Marks the given action's agent as the most recent one in the chat view model.
 */
package app.chat2

import app.chat.model.ActionItem

class RunActionTask(private val viewModel: ChatViewModel, private val action: ActionItem) {
    suspend operator fun invoke() {
        viewModel.setAgentAsMostRecent(action)
    }
}
