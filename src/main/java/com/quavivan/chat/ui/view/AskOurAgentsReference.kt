/*
 * Turns CHRPViewModel.askOurAgents into a one-argument function value, so a suggestion callback
 * forwards to this one view model.
 */
package com.quavivan.chat.ui.view

import app.chat.model.AgentChatSuggestion
import com.quavivan.chat.ui.viewmodel.CHRPViewModel

internal class AskOurAgentsReference(private val receiver: CHRPViewModel) : (AgentChatSuggestion) -> Unit {
  override fun invoke(suggestion: AgentChatSuggestion) = receiver.askOurAgents(suggestion)
}
