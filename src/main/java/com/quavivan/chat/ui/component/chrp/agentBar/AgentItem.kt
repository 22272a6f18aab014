package com.quavivan.chat.ui.component.chrp.agentBar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.quavivan.chat.ui.theme.theme
import di.diDirect
import app.chat.model.ActionItem
import app.chat.model.AgentModel
import app.featureflags.FeatureFlagManager
import app.featureflags.FeatureFlags
import app.promotion.Source
import icons.YouIcon
import org.kodein.di.instance
import resources.Res
import resources.agent_icon_description

@Composable
fun AgentItem(
    modifier: Modifier = Modifier,
    agent: ActionItem,
    showBrand: Boolean = false,
    onOpenModelSelector: () -> Unit,
    onClick: () -> Unit
) {
    // Remembered so the flag lookup runs once per composition, not on every recomposition.
    val flags = remember { diDirect.instance<FeatureFlags>() }
    val variant by (flags as FeatureFlagManager).agentsFlow.collectAsState()
    // The variant is reduced to a Boolean, so readers recompose only when treatment status flips.
    val agentBarEnabled by remember { derivedStateOf { variant == Source.Treatment } }

    // The same programming icon is used for every AgentModel. The model-selector trailing
    // action appears only for AgentModel, and only when the variant is not Treatment.
    AgentBarItem(
        modifier = modifier,
        label = agent.title(),
        showLabel = true,
        icon = if (agent is AgentModel) {
            YouIcon.ProgrammingSlashFilled()
        } else {
            null
        },
        iconContentDescription = Res.string.agent_icon_description,
        textColor = if (showBrand) theme.colors.brand else theme.colors.foreground2,
        backgroundColor = if (showBrand) theme.colors.brandSubtle else theme.colors.background3,
        onTrailingIconClick = if (agent is AgentModel && !agentBarEnabled) onOpenModelSelector else null,
        onClick = onClick
    )
}
