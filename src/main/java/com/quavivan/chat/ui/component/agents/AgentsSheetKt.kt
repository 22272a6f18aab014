/*
 * Renders a scrolling sheet with a pinned title, a collapsible agents section, a divider and an
 * always-open models section. AgentsSheet owns the expand state: a toggle sets a target row count,
 * animateIntAsState steps the shown count toward it, and its finished listener records whether the
 * full list is showing. The agents section button emits an alert asking whether to open a URL in
 * the browser. Confirming opens a custom tab, and opening, confirming and dismissing the alert are
 * each tracked as analytics events. AgentSheetHeader and AgentSheetDivider supply the header and
 * divider.
 */
package com.quavivan.chat.ui.component.agents

import alert.AlertButtonStyle
import app.ui.model.AlertAction
import app.ui.model.AlertContent
import app.chat.model.ActionItem
import app.events.EmitFocusEvent
import com.quavivan.chat.ui.utils.getGlobal
import kotlinx.coroutines.launch
import androidx.compose.runtime.rememberCoroutineScope
import actions.ActionHandler
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.quavivan.chat.ui.theme.theme
import com.quavivan.chat.ui.utils.providers.LocalAnalyticsChatData
import di.diDirect
import dimens.SheetDimens
import dimens.Spacing
import analytics.events.AgentCreateAlertDismissClicked
import analytics.events.AgentCreateAlertGoToWebClicked
import analytics.events.AgentCreateAlertOpened
import org.jetbrains.compose.resources.stringResource
import org.kodein.di.instance
import resources.Res
import resources.agents_section_button
import resources.agents_section_button_url
import resources.agents_section_subtitle
import resources.agents_section_title
import resources.agents_sheet_title
import resources.models_section_subtitle
import resources.models_section_title
import resources.open_in_browser_alert_cancel
import resources.open_in_browser_alert_confirm
import resources.open_in_browser_alert_message
import resources.open_in_browser_alert_title
import repository.ChatRepository

/**
 * Number of agent rows shown while collapsed; with this many agents or fewer the sheet starts
 * expanded and no toggle is offered.
 */
private const val AGENTS_SECTION_COLLAPSED_AGENT_COUNT = 4
/**
 * The animation lasts this long per hidden row, e.g. 10 agents gives (10 - 4) * 75 = 450 ms;
 * coerceAtLeast(1) keeps a 75 ms minimum when nothing is hidden.
 */
private const val AGENTS_SECTION_EXPAND_ANIMATION_MS_PER_ITEM = 75

@Suppress("FunctionName")
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AgentsSheet(
    modifier: Modifier = Modifier,
    agents: List<ActionItem>,
    models: List<ActionItem>,
    selectedAgent: ActionItem,
    onClose: () -> Unit,
    onAgentSelected: (ActionItem) -> Unit
) {
    // Resolved once through remember so recompositions reuse the same instance; it is only used to
    // open the button URL.
    val systemApis: ChatRepository = remember { diDirect.instance() }
    val alertManager = getGlobal()
    val alertScope = rememberCoroutineScope()
    val analytics: ActionHandler = remember { diDirect.instance() }
    val analyticsChatData = LocalAnalyticsChatData.current
    var isExpanded by remember { mutableStateOf(agents.size <= AGENTS_SECTION_COLLAPSED_AGENT_COUNT) }
    // Target of the count animation, switched between the collapsed count and agents.size by the
    // toggle.
    var visibleAgentCount by remember { mutableIntStateOf(AGENTS_SECTION_COLLAPSED_AGENT_COUNT) }
    var isExpandAnimationFinished by remember { mutableStateOf(false) }
    // Because the value is an Int animated over time, intermediate counts reveal or hide rows one
    // at a time. The listener only reacts at the endpoints: reaching agents.size sets the finished
    // flag, and returning to the collapsed count clears it.
    val animatedVisibleAgentCount by animateIntAsState(
        targetValue = visibleAgentCount,
        animationSpec = tween(
            durationMillis = (agents.size - AGENTS_SECTION_COLLAPSED_AGENT_COUNT).coerceAtLeast(1) *
                AGENTS_SECTION_EXPAND_ANIMATION_MS_PER_ITEM
        ),
        label = "IntAnimation",
        finishedListener = { count ->
            if (count == agents.size) isExpandAnimationFinished = true
            else if (count == AGENTS_SECTION_COLLAPSED_AGENT_COUNT) isExpandAnimationFinished = false
        }
    )

    // These strings are read here because stringResource is composable and the LazyColumn builder
    // block is not.
    val agentsTitle = stringResource(Res.string.agents_section_title)
    val agentsSubtitle = stringResource(Res.string.agents_section_subtitle)
    val agentsButtonLabel = stringResource(Res.string.agents_section_button)
    val modelsTitle = stringResource(Res.string.models_section_title)
    val modelsSubtitle = stringResource(Res.string.models_section_subtitle)
    val agentsButtonUrl = stringResource(Res.string.agents_section_button_url)

    // Keyed on agents, so it is recomputed when the list changes; it decides whether the section
    // shows a toggle.
    val canExpandAgents = remember(agents) { agents.size > AGENTS_SECTION_COLLAPSED_AGENT_COUNT }

    LazyColumn(
        modifier = modifier
            .padding(
                start = Spacing.sheetHorizontalPadding,
                top = SheetDimens.topPadding,
                end = Spacing.sheetHorizontalPadding
            )
    ) {
        // A sticky header stays pinned at the top while the sections scroll beneath it.
        stickyHeader(key = "Header") { AgentSheetHeader() }
        // The toggle reads the old state before flipping it, so collapsing targets the collapsed
        // count and expanding targets agents.size. The count passed here is the animated value,
        // not the target.
        AgentsSection(
            title = agentsTitle,
            description = agentsSubtitle,
            button = AgentsSectionButton(agentsButtonLabel) {
                // Ask before leaving the app for the browser
                alertScope.launch { EmitFocusEvent(alertManager,
                    AlertContent(
                        Res.string.open_in_browser_alert_title,
                        Res.string.open_in_browser_alert_message,
                        listOf(
                            AlertAction(Res.string.open_in_browser_alert_confirm, AlertButtonStyle.Brand) {
                                // The URL comes from a string resource and is opened only after
                                // the user confirms.
                                systemApis.openCustomTab(agentsButtonUrl)
                                analytics.track(AgentCreateAlertGoToWebClicked(analyticsChatData))
                            },
                            AlertAction(Res.string.open_in_browser_alert_cancel, AlertButtonStyle.Neutral) {
                                // Dismissing only records analytics; nothing is opened.
                                analytics.track(AgentCreateAlertDismissClicked(analyticsChatData))
                            }
                        )
                    ))()
                }
                // Tracked right after launching the coroutine, so the event does not wait for the
                // alert to be shown.
                analytics.track(AgentCreateAlertOpened(analyticsChatData))
            },
            agents = agents,
            count = animatedVisibleAgentCount,
            selectedAgent = selectedAgent,
            onAgentSelected = onAgentSelected,
            showExpandButton = canExpandAgents,
            expanded = isExpanded,
            expandAnimationCompleted = isExpandAnimationFinished,
            onToggleSection = {
                val wasExpanded = isExpanded
                isExpanded = !isExpanded
                visibleAgentCount = if (wasExpanded) AGENTS_SECTION_COLLAPSED_AGENT_COUNT else agents.size
            }
        )
        // A fixed key keeps the divider item stable across recompositions.
        item(key = "SectionDivider") { AgentSheetDivider() }
        // Models are never collapsed: the count is the full list size, the section is marked
        // expanded with its animation done, and there is no button or toggle.
        AgentsSection(
            title = modelsTitle,
            description = modelsSubtitle,
            button = null,
            agents = models,
            count = models.size,
            selectedAgent = selectedAgent,
            onAgentSelected = onAgentSelected,
            showExpandButton = false,
            expanded = true,
            expandAnimationCompleted = true
        )
    }
}

/**
 * Header row holding only the sheet title, with bottom padding before the first section.
 */
@Composable
internal fun AgentSheetHeader(modifier: Modifier = Modifier) {
    val title = stringResource(Res.string.agents_sheet_title)
    Row(
        modifier = modifier
            .padding(bottom = Spacing.headerBottomPadding)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Spacing.itemSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            color = theme.colors.foreground1,
            style = theme.type.headingSmall
        )
    }
}

/**
 * Full-width divider with vertical spacing around it.
 */
@Composable
internal fun AgentSheetDivider(modifier: Modifier = Modifier) {
    Divider(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = Spacing.itemSpacing),
        color = theme.colors.border2,
        thickness = Spacing.dividerThickness
    )
}
