package com.quavivan.chat.ui.component.chrp.queryBar

import androidx.compose.runtime.Composable
import app.chat.model.ActionItem

/**
 * Renders the text for a given ActionItem.
 */
internal fun ActionItemMenuText(agent: ActionItem): @Composable () -> Unit = {
    MenuText(agent.title())
}
