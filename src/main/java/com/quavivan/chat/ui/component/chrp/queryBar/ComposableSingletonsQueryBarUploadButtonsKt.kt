/*
 * Holds two composable blocks that run in an AnimatedVisibility content scope, and each emits a
 * horizontal spacer.
 */
package com.quavivan.chat.ui.component.chrp.queryBar

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.resources.TightDimens

object ComposableSingletonsQueryBarUploadButtonsKt {
  internal val lambda_1: @Composable AnimatedVisibilityScope.() -> Unit = {
          Spacer(modifier = Modifier.width(TightDimens.uploadButtonsSpacerWidth))
        }

  /**
   * Uses the same width as lambda_1, so either block yields an identical gap.
   */
  internal val lambda_2: @Composable AnimatedVisibilityScope.() -> Unit = {
          Spacer(modifier = Modifier.width(TightDimens.uploadButtonsSpacerWidth))
        }
}
