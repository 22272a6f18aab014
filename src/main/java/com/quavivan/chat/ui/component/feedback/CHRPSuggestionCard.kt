/*
 * Shows chat suggestions as a horizontally scrolling row of fixed-size cards.
 * CHRPSuggestionCardList creates one CHRPSuggestionCard for each list entry and gives every card
 * the same onClick callback, which receives the tapped suggestion's query. Nothing here holds
 * state, so the row redraws from whatever list the caller passes in.
 */
package com.quavivan.chat.ui.component.feedback

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import colors.textColor
import com.quavivan.chat.ui.theme.getTheme
import dimens.Radius
import dimens.Spacing
import app.chat.model.AgentChatSuggestion

/**
 * The card has a fixed 172 by 72 dp size and zero elevation, so a label never changes its size.
 */
@Composable
internal fun CHRPSuggestionCard(suggestion: AgentChatSuggestion, onClick: (String) -> Unit) {
    // Clicking sends suggestion.query rather than the displayed text, so the label shown and the
    // value sent may differ.
    Card(
        onClick = { onClick(suggestion.query) },
        modifier = Modifier.size(172.dp, 72.dp),
        shape = RoundedCornerShape(Radius.card),
        colors = CardDefaults.cardColors(containerColor = getTheme().colors.background3),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        // The Box centres the text block in the padded card.
        Box(modifier = Modifier.fillMaxSize().padding(Spacing.cardPadding), contentAlignment = Alignment.Center) {
            // The label is capped at two lines and ends in an ellipsis, so long text still fits
            // the fixed height.
            Text(
                suggestion.querySuggestion, modifier = Modifier, color = textColor(), textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis, maxLines = 2,
                style = getTheme().type.labelXSmallMedium
            )
        }
    }
}

@Composable
internal fun CHRPSuggestionCardList(chrpSuggestions: List<AgentChatSuggestion>, onClick: (String) -> Unit) {
    // Arrangement.spacedBy puts the gap only between cards, not before the first or after the
    // last.
    LazyRow(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Spacing.itemGap, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Cards are composed lazily as they scroll into view, and an empty list leaves the row
        // blank.
        items(chrpSuggestions) {
            CHRPSuggestionCard(it, onClick)
        }
    }
}
