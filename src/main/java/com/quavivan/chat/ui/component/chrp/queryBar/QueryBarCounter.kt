/*
 * Shows, within a row, a small attachment icon followed by text of the form count/limit, with both
 * drawn in the theme's tertiary UI color.
 */
package com.quavivan.chat.ui.component.chrp.queryBar

import org.jetbrains.compose.resources.vectorResource
import org.jetbrains.compose.resources.stringResource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.resources.strings.ResourceIndex
import app.resources.strings.LocaleState
import com.quavivan.chat.ui.theme.getTheme

@Composable
public fun RowScope.QueryBarCounter(limit: Int, count: Int) {
  // Nothing is shown while the count is negative
  if (count >= 0) {
    // The icon and text sit 2.dp apart, packed at the row's start and centered vertically.
    Row(verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(2.dp, Alignment.Start)) {
      // The icon's content description comes from a localized string, while the numbers themselves
      // stay visible text.
      Icon(imageVector = vectorResource(ResourceIndex.fileAttachment.value), contentDescription =
      	stringResource(LocaleState.attachmentCountDescription.value), modifier = Modifier.size(12.dp),
      	tint = getTheme().oldColors.uiTertiary)
      // limit is only displayed and is never compared with count, so no value is clamped: a count
      // of 7 with a limit of 5 shows "7/5", and a count of zero still shows "0/5".
      Text(text = "$count/$limit",
          color = getTheme().oldColors.uiTertiary, textAlign = TextAlign.Center, style = getTheme().type.bodySmall)
    }
  }
}
