package com.quavivan.chat.ui.component.chrp.queryBar

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.quavivan.chat.ui.component.feedback.CHRPAgentIcon
import dimens.Dimens
import app.chat.model.ActionItem

/**
 * Renders the icon for a given ActionItem.
 */
internal fun ActionItemIconContent(agent: ActionItem): @Composable () -> Unit = {
    CHRPAgentIcon(
        Modifier
            .size(Dimens.agentIconSize)
            .clip(CircleShape),
        agent
    )
}
