/*
 * Holds two reusable composable blocks that run in an AnimatedVisibility content scope. Each only
 * inserts a fixed-width horizontal gap, and the two differ only in which dimension sets the width.
 */
package com.quavivan.chat.ui.component.chrp.queryBar

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.resources.TightDimens

object ComposableSingletonsQueryBarKt {
  internal val lambda_1: @Composable AnimatedVisibilityScope.() -> Unit = {
          Spacer(modifier = Modifier.width(TightDimens.queryBarSpacerWidth))
        }

  internal val lambda_2: @Composable AnimatedVisibilityScope.() -> Unit = {
          Spacer(modifier = Modifier.width(TightDimens.queryBarSecondSpacerWidth))
        }
}
