/*
 * Renders one clickable row for an ActionItem. The row shows the agent icon, then a text column
 * with the title and an optional description, then optional trailing markers for pro status and
 * selection. The caller owns the selected and pro flags and handles taps through onClick. The row
 * keeps no state of its own beyond a remembered shape.
 */
package com.quavivan.chat.ui.component.agents

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import colors.mutedContentColor
import com.quavivan.chat.ui.component.feedback.CHRPAgentIcon
import com.quavivan.chat.ui.theme.theme
import resources.checkmark
import app.chat.model.ActionItem
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.agent_selected
import tokens.AgentItemDimens

@Composable
fun AgentItem(
    modifier: Modifier = Modifier,
    agent: ActionItem,
    selected: Boolean,
    pro: Boolean,
    onClick: () -> Unit
  ) {
  // One shape clips both the row's press area and the icon, and remember keeps the same instance
  // across recompositions.
  val shape = remember { RoundedCornerShape(AgentItemDimens.cornerRadius) }
  // Clip comes before clickable, so the press indication stays inside the rounded corners. Padding
  // comes after, so the tappable area includes the vertical padding.
  Row(
    modifier = modifier
        .clip(shape)
        .clickable(onClick = onClick)
        .padding(vertical = AgentItemDimens.verticalPadding),
    verticalAlignment = Alignment.CenterVertically
  ) {
    // The icon is pinned to the top, overriding the row's centered alignment, so a four-line
    // description grows downward and the icon stays level with the title.
    CHRPAgentIcon(
      Modifier.size(AgentItemDimens.iconSize).clip(shape).align(Alignment.Top),
      agent
    )
    Spacer(Modifier.width(AgentItemDimens.iconSpacing))
    // With weight(1f) the text takes whatever width is left, so the badge and checkmark keep their
    // size and long text ellipsizes instead.
    Column(
      modifier = Modifier.weight(1f),
      verticalArrangement = Arrangement.spacedBy(AgentItemDimens.textSpacing)
    ) {
      // Selection shows twice: the title turns brand-colored here, and a brand-tinted checkmark
      // appears at the end.
      Text(
        text = agent.title(),
        style = theme.type.bodySmall,
        color = if (selected) theme.colors.brand else theme.colors.foreground1,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
      )
      // Empty or whitespace-only descriptions are skipped, so no spacedBy gap is added under the
      // title.
      if (agent.description.isNotBlank()) {
        Text(
          text = agent.description,
          style = theme.type.bodyXSmall,
          color = mutedContentColor(),
          overflow = TextOverflow.Ellipsis,
          maxLines = 4
        )
      }
    }
    // Each trailing marker adds its own leading spacer, so a missing badge or checkmark leaves no
    // gap. With both, the badge comes first.
    if (pro) {
      Spacer(Modifier.width(AgentItemDimens.trailingSpacing))
      ProBadge()
    }
    if (selected) {
      val painter = painterResource(Res.drawable.checkmark)
      val contentDescription = stringResource(Res.string.agent_selected)
      Spacer(Modifier.width(AgentItemDimens.trailingSpacing))
      Icon(
        painter,
        contentDescription,
        Modifier.size(AgentItemDimens.checkIconSize),
        tint = theme.colors.brand
      )
    }
  }
}
