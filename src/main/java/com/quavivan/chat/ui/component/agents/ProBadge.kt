/*
 * Renders the pro label as bordered text. The string resource is drawn in persistent white inside
 * a rounded outline in the third foreground color, with font size and family set directly rather
 * than through a type style.
 */
package com.quavivan.chat.ui.component.agents

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.quavivan.chat.ui.theme.theme
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.pro_badge
import tokens.ProBadgeDimens

@Composable
fun ProBadge(modifier: Modifier = Modifier) {
  Text(
    text = stringResource(Res.string.pro_badge),
    modifier = modifier
      .border(
        ProBadgeDimens.borderWidth,
        theme.colors.foreground3,
        RoundedCornerShape(ProBadgeDimens.cornerRadius),
      )
      .padding(
        horizontal = ProBadgeDimens.horizontalPadding,
        vertical = ProBadgeDimens.verticalPadding,
      ),
    color = theme.colors.foregroundWhitePersistent,
    fontSize = ProBadgeDimens.fontSize,
    fontFamily = theme.inter
  )
}
