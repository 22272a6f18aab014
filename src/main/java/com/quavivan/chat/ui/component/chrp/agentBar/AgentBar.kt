/*
 * Renders the horizontal chat-mode bar as a LazyRow holding edge spacers, an optional choose-AI
 * button and one AgentItem per agent. Each tap goes either to the caller's callbacks or to
 * onDisabledModeClick. Subscription and feature-flag state are read as Compose state, so any
 * change recomposes the row. Each signal from resetEvents scrolls the row back to its start.
 */
package com.quavivan.chat.ui.component.chrp.agentBar

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import dimens.AgentBarDimens
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import analytics.events.AIModelSelectorOpened
import analytics.events.ChatModeSwitcherSelect
import app.chat.model.ActionItem
import app.chat.model.AgentModel
import di.diDirect
import app.featureflags.FeatureFlagManager
import app.featureflags.FeatureFlags
import app.promotion.Source
import resources.Dimens
import actions.ActionHandler
import analytics.AnalyticsTracker
import billing.AuthConfig
import billing.BillingRepository
import com.quavivan.chat.ui.utils.providers.LocalAnalyticsChatData
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.receiveAsFlow
import org.kodein.di.instance

internal val agentBarStartSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.width(AgentBarDimens.edgeSpacerWidth))
}

internal val agentBarEndSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.width(AgentBarDimens.edgeSpacerWidth))
}

@Composable
fun AgentBar(
    activeAgent: ActionItem,
    agents: List<ActionItem>,
    showChooseAIButtonLabel: Boolean,
    resetEvents: ReceiveChannel<Unit>,
    onClick: (ActionItem) -> Unit,
    onDisabledModeClick: () -> Unit,
    showAIModelSelector: () -> Unit,
    onChooseAIClicked: () -> Unit,
) {
    // Each injected dependency is resolved once per AgentBar instance and reused across
    // recompositions.
    val auth: AuthConfig = remember {
        diDirect.instance()
    }
    val analytics: ActionHandler = remember {
        diDirect.instance()
    }
    val flags: FeatureFlags = remember {
        diDirect.instance()
    }
    // These four values come from StateFlows, so the current value is read at once and every
    // emission recomposes the bar; the click lambdas read them when invoked.
    val isYouPro by (auth as BillingRepository).isSubscribed
        .collectAsState()
    val promotionSource by (flags as FeatureFlagManager).agentsFlow
        .collectAsState()
    val useFreemium by (flags as FeatureFlagManager).freemiumFlow
        .collectAsState()
    val isFreemium by (auth as BillingRepository).isLoadingFlow
        .collectAsState()

    val analyticsChatData = LocalAnalyticsChatData.current
    val lazyListState = rememberLazyListState()

    // Keyed on Unit, this collector starts once and runs until AgentBar leaves composition; each
    // Unit taken from the channel scrolls to index 0, the leading spacer.
    LaunchedEffect(Unit) {
        resetEvents.receiveAsFlow().collect {
            lazyListState.scrollToItem(0)
        }
    }

    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        state = lazyListState,
        horizontalArrangement = Arrangement.spacedBy(Dimens.spacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With spacedBy, the edge inset is the spacer plus one gap: if Dimens.spacing were 8.dp,
        // the first real item would start 16.dp from the edge.
        item(key = "leadingSpacer") { Spacer(modifier = Modifier.size(Dimens.spacing)) }

        // The choose-AI button exists only in the Treatment variant, and then it sits right after
        // the leading spacer.
        if (promotionSource == Source.Treatment) {
            item(key = "chooseAIButton") {
                ChooseAIButton(
                    modifier = Modifier,
                    showLabel = showChooseAIButtonLabel,
                    onClick = onChooseAIClicked,
                )
            }
        }

        // Keys pair id with title, so a title change makes Compose treat the entry as a new item;
        // two agents sharing both id and title would give a duplicate key, which LazyRow rejects.
        items(items = agents, key = { it.id to it.title() }) { item ->
            val isSelected = item.id == activeAgent.id
            // Both callbacks use one gate, because !isYouPro && (!useFreemium || !isFreemium)
            // negates isYouPro || (useFreemium && isFreemium); a non-subscriber with useFreemium
            // true but isFreemium false fails it.
            AgentItem(
                modifier = Modifier.animateItem(),
                agent = item,
                showBrand = isSelected,
                onOpenModelSelector = {
                    if (isYouPro || useFreemium && isFreemium) {
                        // Past the gate, only AgentModel items open the selector and log
                        // AIModelSelectorOpened; any other item falls back to onDisabledModeClick.
                        if (item is AgentModel) {
                            showAIModelSelector()
                            (analytics as AnalyticsTracker).track(
                                AIModelSelectorOpened(
                                    chatData = analyticsChatData,
                                ),
                            )
                        } else {
                            onDisabledModeClick()
                        }
                    } else {
                        onDisabledModeClick()
                    }
                },
                onClick = {
                    if (item.isActive() && !isYouPro && (!useFreemium || !isFreemium)) {
                        // The gate holds back only items whose isActive() is true; every other
                        // item is always passed to onClick.
                        onDisabledModeClick()
                    } else {
                        onClick(item)
                        (analytics as AnalyticsTracker).track(
                            ChatModeSwitcherSelect(
                                chatData = analyticsChatData,
                            ),
                        )
                    }
                },
            )
        }

        item(key = "trailingSpacer") { Spacer(modifier = Modifier.size(Dimens.spacing)) }
    }
}
