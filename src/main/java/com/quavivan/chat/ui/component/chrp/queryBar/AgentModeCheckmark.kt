/*
 * Returns a composable lambda that shows a checkmark only when the given agent mode equals the
 * active action item, using the same icon, size and tint as the action-item checkmark.
 */
package com.quavivan.chat.ui.component.chrp.queryBar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import dimens.Dimens
import app.chat.model.ActionItem
import app.chat.model.AgentMode
import org.jetbrains.compose.resources.painterResource
import resources.Drawables
import com.quavivan.chat.ui.component.agents.foregroundColor

/**
 * The checkmark which appears next to the currently selected agent.
 */
internal fun AgentModeCheckmark(
    agent: AgentMode,
    activeAgent: ActionItem
): @Composable () -> Unit = {
    if (agent == activeAgent) {
        // This is reached only when `==` holds between the mode and the item; otherwise nothing is
        // drawn.
        Image(
            painter = painterResource(Drawables.checkmarkIcon()),
            contentDescription = "Checkmark",
            modifier = Modifier.size(Dimens.menuIconSize),
            colorFilter = ColorFilter.tint(foregroundColor())
        )
    }
}
