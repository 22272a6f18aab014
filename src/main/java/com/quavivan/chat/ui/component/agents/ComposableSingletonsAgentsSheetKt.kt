/*
 * Keeps two reusable lazy-list item lambdas for the agents sheet: a header painted on the first
 * background color with a rectangle shape, and a divider. As object vals, each is created once and
 * shared by every list that adds it.
 */
package com.quavivan.chat.ui.component.agents

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.quavivan.chat.ui.theme.theme

internal object ComposableSingletonsAgentsSheetKt {
  val headerItem: @Composable LazyItemScope.() -> Unit = {
    AgentSheetHeader(
      Modifier.background(theme.colors.background1, RectangleShape)
    )
  }

  val dividerItem: @Composable LazyItemScope.() -> Unit = {
    AgentSheetDivider()
  }
}
