package com.quavivan.chat.ui.navigation

import K1.o_2
import androidx.compose.runtime.Composable
import y.B_2

object `ComposableSingletons$BottomSheetNavigatorKt` {
  // Empty sheet content
  internal val lambda_1: @Composable B_2.() -> Unit = {}

  /**
   * A second empty sheet lambda with the same receiver as lambda_1.
   */
  internal val lambda_2: @Composable B_2.() -> Unit = {}

  // Empty destination content
  internal val lambda_3: @Composable B_2.(o_2) -> Unit = {}
}
