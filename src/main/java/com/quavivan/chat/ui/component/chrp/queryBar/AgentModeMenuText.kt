package com.quavivan.chat.ui.component.chrp.queryBar

import androidx.compose.runtime.Composable
import app.chat.model.AgentMode

/**
 * Renders the text for a given AgentMode.
 */
internal fun AgentModeMenuText(agent: AgentMode): @Composable () -> Unit = {
    MenuText(agent.title())
}
