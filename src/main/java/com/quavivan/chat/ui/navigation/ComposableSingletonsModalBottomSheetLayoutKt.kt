package com.quavivan.chat.ui.navigation

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable

object `ComposableSingletons$ModalBottomSheetLayoutKt` {
  /**
   * The default drag handle, with every argument at its default.
   */
  @OptIn(ExperimentalMaterial3Api::class)
  internal val lambda_1: @Composable () -> Unit = {
    BottomSheetDefaults.DragHandle()
  }
}
