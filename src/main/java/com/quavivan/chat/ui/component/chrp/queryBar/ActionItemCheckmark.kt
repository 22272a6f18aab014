/*
 * Builds a composable lambda that draws a tinted checkmark only when the given action item equals
 * the active one, so each menu row can mark the current selection.
 */
package com.quavivan.chat.ui.component.chrp.queryBar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import dimens.Dimens
import app.chat.model.ActionItem
import org.jetbrains.compose.resources.painterResource
import resources.Drawables
import com.quavivan.chat.ui.component.agents.foregroundColor

/**
 * @see [AgentModeCheckmark]
 */
internal fun ActionItemCheckmark(
    agent: ActionItem,
    activeAgent: ActionItem
): @Composable () -> Unit = {
    if (agent == activeAgent) {
        // Drawn only on a match; with no match the lambda emits nothing, so a row reserves no
        // space for the icon.
        Image(
            painter = painterResource(Drawables.checkmarkIcon()),
            contentDescription = "Checkmark",
            modifier = Modifier.size(Dimens.menuIconSize),
            colorFilter = ColorFilter.tint(foregroundColor())
        )
    }
}
