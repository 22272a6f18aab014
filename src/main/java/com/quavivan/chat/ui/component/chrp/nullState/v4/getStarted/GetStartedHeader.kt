/*
 * Draws the section header for the get-started list: a full-width row that left-aligns one small
 * label and is inset on both sides by Dimens.headerPadding.
 */
package com.quavivan.chat.ui.component.chrp.nullState.v4.getStarted

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.quavivan.chat.ui.theme.getTheme
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.get_started_header
import palette.defaultColor
import app.resources.Dimens

@Composable fun GetStartedHeader() {
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .padding(horizontal = Dimens.headerPadding),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // The label is resolved from the shared string resources on each composition, so it follows
    // the current locale.
    val labelForGetStarted = stringResource(Res.string.get_started_header)
    // Color comes from defaultColor and the type from the theme's labelSmall style.
    Text(
      text = labelForGetStarted,
      color = defaultColor(0),
      style = getTheme().type.labelSmall
    )
  }
}
