package com.quavivan.chat.ui.component.chrp.agentBar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.quavivan.chat.ui.theme.theme
import di.diDirect
import experiment.Variant
import icons.YouIcon
import model.Agent
import model.ModelAgent
import org.kodein.di.instance
import repository.ExperimentRepository
import resources.Res
import resources.agent_icon_description

@Composable
fun AgentItem(
    modifier: Modifier = Modifier,
    agent: Agent,
    showBrand: Boolean = false,
    onOpenModelSelector: () -> Unit,
    onClick: () -> Unit
) {
    // Remembered so the repository lookup runs once per composition, not on every recomposition.
    val experimentRepository = remember { diDirect.instance<ExperimentRepository>() }
    val variant by experimentRepository.variant.collectAsState()
    // The variant is reduced to a Boolean, so readers recompose only when treatment status flips.
    val agentBarEnabled by remember { derivedStateOf { variant == Variant.Treatment } }

    // The same programming icon is used for every agent with hasIcon. The model-selector trailing
    // action appears only for ModelAgent, and only when the variant is not Treatment.
    AgentBarItem(
        modifier = modifier,
        label = agent.label,
        showLabel = true,
        icon = if (agent.hasIcon) {
            YouIcon.ProgrammingSlashFilled()
        } else {
            null
        },
        iconContentDescription = Res.string.agent_icon_description,
        textColor = if (showBrand) theme.colors.brand else theme.colors.foreground2,
        backgroundColor = if (showBrand) theme.colors.brandSubtle else theme.colors.background3,
        onTrailingIconClick = if (agent is ModelAgent && !agentBarEnabled) onOpenModelSelector else null,
        onClick = onClick
    )
}
