/*
 * Draws an alert button's label as a composable lambda object: invoke shows the stored string
 * centred within its own wrapped size, coloured with the theme's text-on-primary colour and sized
 * by the alert style tokens.
 */
package com.quavivan.chat.ui.utils

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.quavivan.chat.ui.theme.getTheme
import tokens.AlertStyle

/**
 * Button content for YouAlert
 * @param button the text label
 */
internal class YouAlertButtonLambda(
  private val button: String
) : @Composable (RowScope) -> Unit {

  @Composable
  override fun invoke(rowScope: RowScope) {
    // Colour and font family come from getTheme each time invoke runs.
    Text(
      text = button,
      modifier = Modifier.wrapContentSize(Alignment.Center),
      color = getTheme().oldColors.textOnPrimary,
      fontSize = AlertStyle.buttonFontSize,
      fontWeight = AlertStyle.bodyFontWeight,
      fontFamily = getTheme().inter
    )
  }

}
