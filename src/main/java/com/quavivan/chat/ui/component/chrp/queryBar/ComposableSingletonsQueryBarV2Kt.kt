/*
 * Holds three reusable composable blocks: a menu label read from a localized string resource, a
 * tinted agent icon, and a Boolean-taking block that draws nothing.
 */
package com.quavivan.chat.ui.component.chrp.queryBar

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.resources.painterResource
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import app.resources.IconDimens
import app.resources.strings.LocaleState
import app.resources.strings.ResourceIndex
import com.quavivan.chat.ui.component.agents.iconTintColor

object ComposableSingletonsQueryBarV2Kt {
  internal val lambda_1: @Composable () -> Unit = {
          MenuText(
          	stringResource(LocaleState.menuLabel.value))
        }

  /**
   * The SrcIn blend keeps the image's alpha shape but fills it with the color from iconTintColor,
   * so the icon takes that color instead of its own pixel colors.
   */
  internal val lambda_2: @Composable () -> Unit = {
            val bannerPainter = painterResource(ResourceIndex.ariIcon.value)
            val iconModifier = Modifier.size(IconDimens.agentIconSize)
            val tintColor = iconTintColor()
            Image(painter = bannerPainter, contentDescription = "Agent", modifier = iconModifier,
                colorFilter = BlendModeColorFilter(tintColor, BlendMode.SrcIn))
        }

  /**
   * The Boolean argument is ignored and nothing is emitted.
   */
  internal val lambda_3: @Composable (Boolean) -> Unit = { _ ->
  }
}
