/*
 * Holds a shared lazy-list item lambda that adds a fixed vertical gap. As an object val it is
 * created once, so every list that adds it reuses that instance.
 */
package com.quavivan.chat.ui.component.agents

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tokens.AgentSectionDimens

internal object ComposableSingletonsAgentSectionKt {
  val spacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(AgentSectionDimens.itemSpacing))
  }
}
