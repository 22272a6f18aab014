/*
 * Shows the choose-AI entry as an AgentBarItem with a fixed label, a stars icon and no trailing
 * action.
 */
package com.quavivan.chat.ui.component.chrp.agentBar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.quavivan.chat.ui.component.agents.foregroundColor
import com.quavivan.chat.ui.theme.theme
import dimens.AgentBarDimens
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.agent_bar_choose
import resources.choose_ai_icon_description
import resources.stars_filled

@Composable
fun ChooseAIButton(
    modifier: Modifier = Modifier,
    showLabel: Boolean,
    onClick: () -> Unit
) {
    // The same chooseAiPadding is used on both axes, so with showLabel false the icon alone sits
    // evenly inset in the pill.
    AgentBarItem(
        modifier = modifier,
        label = stringResource(Res.string.agent_bar_choose),
        showLabel = showLabel,
        icon = Res.drawable.stars_filled,
        iconSize = AgentBarDimens.chooseAiIconSize,
        iconContentDescription = Res.string.choose_ai_icon_description,
        verticalPadding = AgentBarDimens.chooseAiPadding,
        horizontalPadding = AgentBarDimens.chooseAiPadding,
        textColor = foregroundColor(),
        backgroundColor = theme.colors.background3,
        onClick = onClick
    )
}
