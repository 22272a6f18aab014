/*
 * Lays out the agent-suggestion section as a full-width column with horizontal padding from the
 * shared content padding. It places the header with a refresh button on top, then a fixed section
 * spacer, then the suggestion list. Every argument is forwarded unchanged.
 */
package com.quavivan.chat.ui.component.chrp.nullState.v4.askOurAgents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import dimens.AppDimens
import app.chat.model.AgentChatSuggestion

/**
 * refreshToken and shouldPlayAnimation pass straight to AskOurAgentsList.
 */
@Composable
fun AskOurAgents(
  agentSuggestions: List<AgentChatSuggestion>,
  refreshToken: Int,
  shouldPlayAnimation: Boolean = false,
  onPhrasePicked: (AgentChatSuggestion) -> Unit,
  onRefreshClick: () -> Unit,
) {
  Column(
    modifier = Modifier.fillMaxWidth().padding(horizontal = AppDimens.contentPadding),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // Calls the header overload that takes a callback, so tapping its refresh button runs
    // onRefreshClick.
    AskOurAgentsHeader(onRefresh = onRefreshClick)

    Spacer(Modifier.height(AppDimens.sectionSpacing))

    // Arguments are passed by position, so this call relies on AskOurAgentsList keeping the order:
    // suggestions, token, animation flag, callback.
    AskOurAgentsList(agentSuggestions, refreshToken, shouldPlayAnimation, onPhrasePicked)
  }
}
