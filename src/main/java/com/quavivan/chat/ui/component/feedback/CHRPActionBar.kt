/*
 * Lays out a horizontal action bar: an agent label on the left, the caller's action buttons pushed
 * to the right end, and a final overflow button. CHRPActionButton renders each action by turning
 * either a drawable or a vector icon into a painter inside a clipped, clickable square. The agent
 * label is a bordered, transparent button showing the agent's icon and its single-line title.
 */
package com.quavivan.chat.ui.component.feedback

import app.ui.model.ActionItemBase
import app.ui.model.DrawableIcon
import app.ui.model.VectorIcon
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import colors.contentIconColor
import colors.contentTextColor
import com.quavivan.chat.ui.theme.theme
import app.resources.Dimens
import app.chat.model.ActionItem
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.ic_more
import resources.more_options

/**
 * CHRP action bar.
 */
@Composable
fun CHRPActionBar(
    modifier: Modifier = Modifier,
    actions: List<ActionItemBase>,
    agent: ActionItem,
    onOpenOverflow: () -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Dimens.actionSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AgentLabel(agent = agent)
        // The weighted spacer takes all leftover width, so the agent label stays at the start and
        // the buttons at the end; spacedBy still adds actionSpacing on both sides of the spacer.
        Spacer(Modifier.weight(1f))
        actions.forEach {
            CHRPActionButton(action = it)
        }
        // The overflow button is always appended after the caller's actions, so it is last even
        // when actions is empty; tapping it calls onOpenOverflow.
        CHRPActionButton(
            action = DrawableIcon(
                label = Res.string.more_options,
                icon = Res.drawable.ic_more,
                onClick = onOpenOverflow
            )
        )
    }
}

@Composable
private fun CHRPActionButton(
    modifier: Modifier = Modifier,
    action: ActionItemBase,
) {
    val title = stringResource(action.label)
    // The when has no else branch, so it compiles only because DrawableIcon and VectorIcon cover
    // every ActionItemBase; drawables load through painterResource, vectors through
    // rememberVectorPainter.
    val icon: Painter = when (action) {
        is DrawableIcon -> painterResource(action.icon)
        is VectorIcon -> rememberVectorPainter(action.icon)
    }
    // Clipping before clickable keeps the touch ripple inside the rounded square of
    // actionButtonSize.
    Box(
        modifier = modifier
            .size(Dimens.actionButtonSize)
            .clip(RoundedCornerShape(Dimens.actionButtonCornerRadius))
            .clickable(onClick = action.onClick),
        contentAlignment = Alignment.Center,
    ) {
        // Only a VectorIcon whose tint flag is false draws in its own colours, through
        // Color.Unspecified; every DrawableIcon and every tinted VectorIcon gets
        // contentIconColor().
        Icon(
            painter = icon,
            contentDescription = title,
            modifier = Modifier.size(Dimens.actionIconSize),
            // Untinted drawable icons keep their own colors
            tint = if (action is VectorIcon && !action.tint) Color.Unspecified else contentIconColor(),
        )
    }
}

@Composable
private fun AgentLabel(
    modifier: Modifier = Modifier,
    agent: ActionItem,
) {
    // A Material Button with a no-op onClick, no elevation, a transparent background and a border3
    // outline; its content lambda runs in a RowScope, which is what lets the Text use
    // align(CenterVertically).
    Button(
        onClick = {},
        modifier = modifier,
        elevation = null,
        shape = RoundedCornerShape(Dimens.agentLabelCornerRadius),
        border = BorderStroke(Dimens.agentLabelBorderWidth, theme.colors.border3),
        colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
        contentPadding = PaddingValues(
            start = Dimens.agentLabelPadding,
            top = Dimens.agentLabelPadding,
            end = Dimens.agentLabelEndPadding,
            bottom = Dimens.agentLabelPadding,
        ),
        content = {
            CHRPAgentIcon(
                modifier = Modifier
                    .clip(RoundedCornerShape(Dimens.agentIconCornerRadius))
                    .size(Dimens.agentIconSize),
                agent = agent,
            )
            Spacer(Modifier.width(Dimens.agentIconSpacing))
            Text(
                text = agent.title(),
                modifier = Modifier.align(Alignment.CenterVertically),
                color = contentTextColor(),
                maxLines = 1,
                style = theme.type.labelSmall,
            )
        }
    )
}
