/*
 * Picks the menu icon for an agent mode, using a drawable for the Auto and Smart modes and the
 * generic agent icon for every other mode.
 */
package com.quavivan.chat.ui.component.chrp.queryBar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import com.quavivan.chat.ui.component.agents.AgentsComposeUtils
import com.quavivan.chat.ui.component.feedback.CHRPAgentIcon
import dimens.Dimens
import app.chat.model.AgentMode
import org.jetbrains.compose.resources.painterResource
import resources.Drawables

/**
 * Renders the icon for a given AgentMode.
 */
internal fun AgentModeIconContent(agent: AgentMode): @Composable () -> Unit = {
    val resource = when (agent) {
        // Auto and Smart have their own drawables; any other mode maps to null and falls through
        // to the generic icon below.
        AgentMode.Auto -> Drawables.autoAgentIcon()
        AgentMode.Smart -> Drawables.smartAgentIcon()
        else -> null
    }

    if (resource != null) {
        // Drawable icons use the menu icon size and a tint in the foreground color.
        Image(
            painter = painterResource(resource),
            contentDescription = "Agent",
            modifier = Modifier.size(Dimens.menuIconSize),
            colorFilter = ColorFilter.tint(AgentsComposeUtils.foregroundColor())
        )
    } else {
        // This fallback uses the agent icon size and a circular clip, so it can differ in size
        // from the drawable icons.
        CHRPAgentIcon(
            Modifier
                .size(Dimens.agentIconSize)
                .clip(CircleShape),
            agent
        )
    }
}
