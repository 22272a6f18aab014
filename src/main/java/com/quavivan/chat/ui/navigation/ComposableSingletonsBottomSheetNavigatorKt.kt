/*
 * Holds three composable lambdas that draw nothing: two take only a ColumnScope receiver, and the
 * third also takes a back stack entry.
 */
package com.quavivan.chat.ui.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

object `ComposableSingletons$BottomSheetNavigatorKt` {
  // Empty sheet content
  internal val lambda_1: @Composable ColumnScope.() -> Unit = {}

  internal val lambda_2: @Composable ColumnScope.() -> Unit = {}

  // Empty destination content
  internal val lambda_3: @Composable ColumnScope.(NavBackStackEntry) -> Unit = {}
}
