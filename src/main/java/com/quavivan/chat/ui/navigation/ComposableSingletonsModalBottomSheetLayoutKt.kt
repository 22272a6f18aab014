package com.quavivan.chat.ui.navigation

import N.y_2
import androidx.compose.runtime.Composable

object `ComposableSingletons$ModalBottomSheetLayoutKt` {
  /**
   * Every argument is null or zero, so nothing here depends on outside state.
   */
  internal val lambda_1: @Composable () -> Unit = {
    y_2.a.a(null, 0.0f, 0.0f, null, 0L)
  }
}
