/*
 * Renders one suggestion entry: a LineRow with the suggestion text, the annotated agent label, an
 * icon and the click handler, optionally followed by a thin full-width divider. The caller's
 * modifier applies only to the outer column.
 */
package com.quavivan.chat.ui.component.chrp.nullState.v4.askOurAgents

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.DrawableResource
import com.quavivan.chat.ui.component.chrp.nullState.v4.LineRow
import com.quavivan.chat.ui.theme.getTheme

@Composable
fun AskOurAgentsItem(modifier: Modifier = Modifier, suggestion: String, agent: AnnotatedString, iconRes: DrawableResource, showDivider: Boolean, onClick: () -> Unit, progress: Float? = null) {
  // spacedBy(16.dp) adds a 16 dp gap between the row and the divider. When showDivider is false
  // there is a single child, so no gap appears.
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
    horizontalAlignment = Alignment.Start,
  ) {
    // remember keeps the same interaction source across recompositions of this item, so LineRow
    // always receives one stable instance.
    val interactionSource = remember { MutableInteractionSource() }

    // progress is forwarded unchanged; null leaves LineRow's text without a shimmer band.
    LineRow(
      text = suggestion,
      annotated = agent,
      iconRes = iconRes,
      interactionSource = interactionSource,
      onClick = onClick,
      alpha = progress,
    )
    // Draws a 1 dp line in the theme's border2 color. Pass false where no separator should follow
    // this entry.
    if (showDivider) {
      Divider(modifier = Modifier.fillMaxWidth(), thickness = 1.dp, color = getTheme().colors.border2)
    }
  }
}
