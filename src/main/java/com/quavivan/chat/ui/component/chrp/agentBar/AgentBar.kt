package com.quavivan.chat.ui.component.chrp.agentBar

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import dimens.AgentBarDimens

/**
 * These are lazy list items, so the edge insets scroll with the chips. The start and end spacers
 * share one width.
 */
internal val agentBarStartSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.width(AgentBarDimens.edgeSpacerWidth))
}

internal val agentBarEndSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.width(AgentBarDimens.edgeSpacerWidth))
}
