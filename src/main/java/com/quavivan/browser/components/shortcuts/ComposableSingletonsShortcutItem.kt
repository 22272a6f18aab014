/*
 * Defines one reusable composable lambda that draws a small centered "AD" label in semibold font
 * and the secondary text color, stored in a JVM field so it is created once.
 */
package com.quavivan.browser.components.shortcuts

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import com.quavivan.browser.R
import com.quavivan.browser.utils.compose.TextNoPadding

@kotlin.jvm.JvmField
public val lambda_1: @Composable() (() -> Unit) = @Composable {
  // The Box centers the label in whatever space the caller gives it, and wrapContentSize keeps the
  // text at its own measured size.
  Box(
    contentAlignment = Alignment.Center
  ) {
    // If getFont returns null, the !! throws while this lambda is being composed.
    TextNoPadding(
      Modifier.wrapContentSize(),
      "AD",
      8.sp,
      ResourcesCompat.getFont(LocalContext.current, R.font.inter_semibold)!!,
      colorResource(id = R.color.you_text_secondary),
      2
    )
  }
}
