/*
 * Renders a fallback avatar inside whatever bounds the caller's modifier sets. It shows a white
 * letter on the theme's brand color when an initial can be taken from the user's name. Otherwise
 * it shows a no-profile icon whose image and background follow the system dark-mode setting.
 */
package com.quavivan.chat.ui.component.user

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.quavivan.chat.ui.theme.getTheme
import auth.User
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import palette.CanvasHub
import resources.EnumeratorPerspective
import resources.REPRESENTATIVE
import resources.icNoProfileDark
import resources.icNoProfileLight
import resources.profilePicture

// Shows the user's initial, or a placeholder image when no name is available.
@Composable
fun DefaultProfilePicture(
  modifier: Modifier,
  user: User? = null
) {
  val displayName = user?.name
  // The initial is null when the user is null, the name is null or the name is empty, since
  // firstOrNull returns null for an empty string; for example "maria" gives "M".
  val initial =
    displayName?.let {
      it.firstOrNull()?.uppercaseChar()?.toString()
    }

  when {
    initial != null -> {
      Box(
        modifier = modifier.background(getTheme().colors.brand),
        contentAlignment = Alignment.Center
      ) {
        Text(
          text = initial,
          color = Color.White,
          style = getTheme().type.labelMedium
        )
      }
    }

    else -> {
      val (icon, color) =
        when {
          // The icon and background are chosen as a pair so a dark-mode icon is always drawn on
          // the dark background, and likewise for light.
          isSystemInDarkTheme() ->
            EnumeratorPerspective.icNoProfileDark to
                CanvasHub.Palette.darkThemeBackground1

          else ->
            EnumeratorPerspective.icNoProfileLight to
                CanvasHub.Palette.lightThemeBackground1
        }

      // Only the image branch gets a content description; the letter branch is announced through
      // its Text.
      val representativeText = stringResource(REPRESENTATIVE.profilePicture)

      // Background comes before padding, so the color fills the whole bounds while the icon is
      // inset by 2dp.
      Image(
        painter = painterResource(icon),
        contentDescription = representativeText,
        modifier =
          modifier.background(color)
            .padding(2.dp)
      )
    }
  }
}
