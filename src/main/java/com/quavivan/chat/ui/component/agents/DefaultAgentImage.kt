/*
 * Draws a placeholder agent image: a fixed palette background filling the caller's bounds, with
 * the default agent icon centered at a fixed size and a muted tint. The caller's modifier sets the
 * outer size and any clipping.
 */
package com.quavivan.chat.ui.component.agents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import colors.mutedContentColor
import resources.default_agent
import org.jetbrains.compose.resources.painterResource
import resources.Res
import tokens.AgentItemDimens
import colors.Palette

@Composable
fun DefaultAgentImage(
  modifier: Modifier = Modifier,
  fileUpload: String? = null,
) {
  val painter = painterResource(Res.drawable.default_agent)
  Box(
    modifier = modifier
      .background(
        Palette.defaultAgentBackground,
        RectangleShape,
      ),
    contentAlignment = Alignment.Center
  ) {
    // fileUpload is used only as the icon's content description. When left at its null default,
    // the icon has no accessibility label.
    Icon(
      painter,
      contentDescription = fileUpload,
      modifier = Modifier.size(AgentItemDimens.defaultIconSize),
      tint = mutedContentColor()
    )
  }
}
