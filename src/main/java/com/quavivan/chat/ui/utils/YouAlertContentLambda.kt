/*
 * Lays out an alert as a composable lambda object: invoke stacks the title, the body and a
 * full-width button in a padded column centred horizontally. A button click calls the caller's
 * onDismissRequest lambda directly. The button's label is drawn by YouAlertButtonLambda, which
 * colours it text-on-primary over this button's primary background.
 */
package com.quavivan.chat.ui.utils

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quavivan.chat.ui.theme.getTheme
import tokens.AlertStyle
import dimens.Radii

/**
 * Content of YouAlert: a title, a body and a full width button that
 * dismisses the alert.
 * @param title the title label
 * @param body the body label
 * @param onDismissRequest called when the button is clicked
 * @param button the button label
 */
internal class YouAlertContentLambda(
  private val title: String,
  private val body: String,
  private val onDismissRequest: () -> Unit,
  private val button: String
) : @Composable () -> Unit {

  @Composable
  override fun invoke() {
    Column(
      modifier = Modifier.padding(AlertStyle.contentPadding),
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // Title and body share the uiPrimary colour and the theme font; they differ only in size and
      // weight tokens.
      Text(
        text = title,
        color = getTheme().oldColors.uiPrimary,
        fontSize = AlertStyle.titleFontSize,
        fontWeight = AlertStyle.titleFontWeight,
        fontFamily = getTheme().inter
      )
      // The same spacing token separates title from body and body from button.
      Spacer(modifier = Modifier.height(AlertStyle.spacing))
      Text(
        text = body,
        color = getTheme().oldColors.uiPrimary,
        fontSize = AlertStyle.bodyFontSize,
        fontWeight = AlertStyle.bodyFontWeight,
        fontFamily = getTheme().inter
      )
      Spacer(modifier = Modifier.height(AlertStyle.spacing))
      // A null elevation gives the button no shadow. Zero content padding leaves the label's own
      // centring to place the text within the fixed button height.
      Button(
        onClick = onDismissRequest,
        modifier = Modifier.fillMaxWidth().height(AlertStyle.buttonHeight),
        elevation = null,
        shape = RoundedCornerShape(Radii.button),
        colors = ButtonDefaults.buttonColors(backgroundColor = getTheme().oldColors.primary),
        contentPadding = PaddingValues(0.dp),
        content = YouAlertButtonLambda(button)
      )
    }
  }

}
