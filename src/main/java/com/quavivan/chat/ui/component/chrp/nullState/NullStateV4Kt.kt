/*
 * Fills the available space and, when allowed, lays out a list of agent query suggestion cards
 * anchored to the bottom-start corner. Clicks on the cards are passed straight through to
 * onSuggestionClick.
 */
package com.quavivan.chat.ui.component.chrp.nullState

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.quavivan.chat.ui.component.feedback.CHRPSuggestionCardList
import dimens.NullStateV4Dimens
import app.chat.model.AgentChatSuggestion

@Composable
fun NullStateV4(
    showSuggestions: Boolean,
    chrpAgentQuerySuggestions: List<AgentChatSuggestion>,
    onSuggestionClick: (String) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(NullStateV4Dimens.contentPadding),
        contentAlignment = Alignment.BottomStart
    ) {
        // When suggestions are turned off or the list is empty, the padded Box still fills the
        // space but draws nothing.
        if (showSuggestions && chrpAgentQuerySuggestions.isNotEmpty()) {
            CHRPSuggestionCardList(
                chrpAgentQuerySuggestions,
                onSuggestionClick
            )
        }
    }
}
