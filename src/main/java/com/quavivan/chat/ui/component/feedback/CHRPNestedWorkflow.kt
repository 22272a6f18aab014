/*
 * Renders an agent's progress as a collapsible card of steps, each with a status icon, optional
 * sub-steps, a live preview of the sources being read and a summary of sources read.
 * NestedWorkflow owns the expanded and completed state and lays out two columns side by side: a
 * left column of icons and connector lines, and a right column of NestedStep rows. Connector
 * heights in the left column come from sizes measured in the right one. NestedStep reports its own
 * height, each SubStep height through a callback that the caller feeds back as subStepSizes, and
 * its ReadingStep height. Measured pixel heights become Dp with the current density before they
 * are used as lengths.
 */
package com.quavivan.chat.ui.component.feedback

import actions.ActionHandler
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import colors.secondaryTextColor as secondaryForegroundColor
import com.quavivan.chat.data.model.navigation.Navigation
import com.quavivan.chat.ui.component.agents.foregroundColor
import com.quavivan.chat.ui.navigation.YouNavigator
import com.quavivan.chat.ui.theme.theme
import com.quavivan.chat.ui.utils.noRippleClickable
import com.quavivan.chat.ui.utils.providers.LocalYouNavigator
import com.quavivan.chat.ui.utils.rememberClearFocus
import com.quavivan.chat.ui.viewmodel.CHRPViewModel
import di.diDirect
import analytics.events.WorkflowExpandedAction as WorkflowExpandedEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.kodein.di.instance
import resources.Res
import resources.collapse
import resources.expand
import resources.ic_arrow_up_right
import resources.ic_check_circle
import resources.ic_chevron
import resources.ic_stop_circle
import resources.nested_workflow_title
import resources.open_source
import resources.reading_sources
import resources.sources_read
import resources.sources_read_short
import resources.step_completed
import resources.step_stopped
import app.resources.Dimens
import dimens.Paddings
import dimens.Spacing
import app.chat.model.AgentToken
import app.chat.model.SourceToken

/**
 * One step row: the message, a sources-read summary once the step is done, its sub-steps, and a
 * live ReadingStep while the step is still running. Heights go out through the three callbacks so
 * NestedWorkflow can size its connectors. Sub-step heights are keyed by the AgentToken index of
 * the step and sub-step, not by list position.
 */
@Composable
fun NestedStep(
    modifier: Modifier = Modifier,
    step: AgentToken,
    subSteps: List<AgentToken>? = null,
    sources: List<SourceToken>,
    showSources: Boolean,
    isExpanded: Boolean,
    onStepHeightChanged: (Int) -> Unit,
    onSubStepHeightChanged: (Int, Int, Int) -> Unit,
    onReadingStepHeightChanged: (Int) -> Unit
) {
    // The height of the whole row, padding included, sizes this step's connector in the parent's
    // left column.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = Dimens.stepPaddingVertical)
            .onSizeChanged { onStepHeightChanged(it.height) }
    ) {
        Row {
            Text(
                style = theme.type.labelSmall,
                color = foregroundColor(),
                text = step.msg,
            )
            // The summary also needs showSources, so at most the one step picked by NestedWorkflow
            // shows it, and only after that step is done.
            if (step.done && showSources) {
                Spacer(modifier = Modifier.weight(1f))
                SourcesRead(sources = sources)
            }
        }
        Column {
            // Each SubStep gets the whole list and its position so its click handler can pass the
            // siblings along. isLast carries the parent's completed flag, which turns an
            // unfinished sub-step's spinner into a stop icon.
            subSteps?.forEachIndexed { idx, subStep ->
                SubStep(
                    index = idx,
                    steps = subSteps,
                    isLast = isExpanded,
                    onHeightChanged = { onSubStepHeightChanged(step.index, subStep.index, it) }
                )
            }
        }
        // Only the step picked to show sources writes the reading-step height, so that shared
        // height has a single writer.
        if (subSteps != null && sources.isNotEmpty() && showSources) {
            // The live preview runs only while this step is unfinished and the workflow has not
            // completed. isExpanded here is NestedWorkflow's hasCompleted flag, not the card's
            // open state.
            if (!step.done && !isExpanded) {
                ReadingStep(
                    step = step,
                    sources = sources,
                    onHeightChanged = onReadingStepHeightChanged
                )
            } else {
                // Reporting zero when the preview is hidden shrinks the matching connector bar in
                // NestedWorkflow to nothing instead of leaving the last measured height.
                onReadingStepHeightChanged(0)
            }
        }
    }
}

/**
 * Collapsible workflow card. While the agent is busy the card is held open. The first time uiState
 * becomes idle, the card collapses and the workflow is marked completed. After that the user
 * toggles it freely, and unfinished steps show a stop icon instead of a spinner.
 */
@Composable
fun NestedWorkflow(
    modifier: Modifier = Modifier,
    steps: List<AgentToken>,
    subSteps: Map<Int, List<AgentToken>>,
    subStepSizes: SnapshotStateMap<Int, Map<Int, Int>>,
    sources: List<SourceToken>,
    uiState: CHRPViewModel.UIState,
    onSubStepHeightChanged: (Int, Int, Int) -> Unit
) {
    // The analytics handler is resolved from the Kodein container once and kept across
    // recompositions.
    val analytics: ActionHandler = remember { diDirect.instance() }
    var expanded by rememberSaveable { mutableStateOf(false) }
    // Starts at 180 degrees, the collapsed orientation, which matches the initial false value of
    // expanded.
    val chevronRotation = remember { Animatable(180f) }
    val rotationDegrees by chevronRotation.asState()
    val chevron = painterResource(Res.drawable.ic_chevron)
    // Height in pixels of the visible ReadingStep, or 0 when none is shown. It is drawn as the
    // sources connector bar.
    var workflowHeight by rememberSaveable { mutableStateOf(0) }
    // Measured step heights in Dp, keyed by AgentToken.index. A step not yet measured falls back
    // to the default connector height.
    val stepHeights = remember { mutableStateMapOf<Int, Dp>() }
    // Saveable, so a recreated screen keeps the stop icons and the user's collapse state instead
    // of opening again.
    var hasCompleted by rememberSaveable { mutableStateOf(false) }
    val expandDescription = stringResource(Res.string.expand)
    val collapseDescription = stringResource(Res.string.collapse)
    val completedDescription = stringResource(Res.string.step_completed)
    val checkIcon = painterResource(Res.drawable.ic_check_circle)
    val stopIcon = painterResource(Res.drawable.ic_stop_circle)
    val stoppedDescription = stringResource(Res.string.step_stopped)

    // Rotates the chevron whenever the expanded state changes
    LaunchedEffect(Unit) {
        // A single collector for the card's lifetime: expanded maps to 0 degrees and collapsed to
        // 180.
        snapshotFlow { expanded }.collect { isExpanded ->
            chevronRotation.animateTo(if (isExpanded) 0f else 180f)
        }
    }

    // Runs again whenever uiState changes. Example: busy states open the card; the first idle
    // state sets hasCompleted and collapses it; later states, idle or not, leave expanded alone
    // because hasCompleted stays true.
    LaunchedEffect(uiState) {
        when {
            uiState.isIdle && !hasCompleted -> {
                hasCompleted = true
                expanded = false
            }

            else -> {
                if (!hasCompleted) {
                    expanded = true
                }
            }
        }
    }

    // animateContentSize animates the card's height over 380 ms when the step list appears or
    // disappears.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(Dimens.cardCornerRadius))
            .background(theme.colors.background1)
            .border(1.dp, theme.colors.border2, RoundedCornerShape(Dimens.cardCornerRadius))
            .animateContentSize(tween(durationMillis = 380, easing = FastOutSlowInEasing))
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = Dimens.cardPaddingHorizontal, vertical = Dimens.headerPaddingVertical)
                .noRippleClickable {
                    // The event is tracked with the new value of expanded.
                    expanded = !expanded
                    analytics.track(WorkflowExpandedEvent(expanded))
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The logo animates only until the workflow completes.
            CHRPNestedWorkflowAnimatedLogo(Modifier, animate = !hasCompleted)
            Text(
                style = theme.type.labelMedium,
                color = foregroundColor(),
                text = stringResource(Res.string.nested_workflow_title)
            )
            Spacer(modifier = Modifier.weight(1f))
            Image(
                painter = chevron,
                contentDescription = if (expanded) collapseDescription else expandDescription,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(Dimens.stepIconSize)
                    .rotate(rotationDegrees),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(foregroundColor())
            )
        }
        if (expanded) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = Dimens.contentPaddingBottom)
            ) {
                // Status icons and the connector lines between them
                Column(
                    modifier = Modifier.padding(
                        horizontal = Dimens.cardPaddingHorizontal,
                        vertical = Dimens.stepPaddingVertical
                    ),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The left column mirrors the right one step for step, so both must walk the
                    // same list in the same order.
                    steps.forEachIndexed { index, it ->
                        if (it.done) {
                            // Icon choice: a done step gets a check. An unfinished step gets a
                            // spinner while the workflow is running and a stop icon once it has
                            // completed.
                            Image(
                                painter = checkIcon,
                                contentDescription = completedDescription,
                                modifier = Modifier.size(Dimens.stepIconSize),
                                colorFilter = ColorFilter.tint(theme.colors.foreground3)
                            )
                        } else if (!hasCompleted) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(Dimens.stepIconSize),
                                color = theme.colors.foreground3,
                                strokeWidth = Dimens.progressStrokeWidth
                            )
                        } else {
                            Image(
                                painter = stopIcon,
                                contentDescription = stoppedDescription,
                                modifier = Modifier.size(Dimens.stepIconSize),
                                colorFilter = ColorFilter.tint(theme.colors.foreground3)
                            )
                        }
                        val stepIndex = it.index
                        // Steps with sub-steps get only a spacer here. Their connectors are the
                        // per-sub-step bars drawn from subStepSizes below.
                        if (!subSteps[stepIndex].isNullOrEmpty()) {
                            Spacer(modifier = Modifier.padding(vertical = Dimens.subStepSpacing))
                        } else if (index != steps.lastIndex) {
                            Spacer(modifier = Modifier.height(Dimens.connectorGap))
                            // A step without sub-steps, other than the last, is followed by a bar
                            // as tall as its measured row, so the line runs down toward the next
                            // icon.
                            Box(
                                modifier = Modifier
                                    .size(
                                        Dimens.connectorWidth,
                                        stepHeights[stepIndex] ?: Dimens.connectorDefaultHeight
                                    )
                                    .background(theme.colors.border2)
                            )
                            Spacer(modifier = Modifier.height(Dimens.connectorGap))
                        }
                        // subStepSizes maps a step's AgentToken index to the measured pixel
                        // heights of its sub-steps, as reported back through
                        // onSubStepHeightChanged.
                        val sizes = subStepSizes[stepIndex]
                        if (sizes != null) {
                            val density = LocalDensity.current
                            // One bar per measured sub-step. Each bar is the sub-step's height in
                            // Dp plus an extra gap. The gap is dropped when the entry counts as
                            // the final sub-step of the final step, so the line does not run past
                            // the card.
                            sizes.entries.forEachIndexed { subIndex, entry ->
                                val height = entry.value
                                val sub = subSteps[index]
                                val isLastSubStep = sub != null && subIndex == sub.lastIndex
                                val isLastStep = stepIndex == steps.lastIndex
                                Box(
                                    modifier = Modifier
                                        .size(
                                            Dimens.connectorWidth,
                                            with(density) { height.toDp() } +
                                                if (isLastSubStep && isLastStep) 0.dp else Dimens.connectorExtraHeight
                                        )
                                        .background(theme.colors.border2)
                                )
                            }
                            // This bar spans the visible reading preview. When workflowHeight is 0
                            // it has no height.
                            if (sources.isNotEmpty()) {
                                Box(
                                    modifier = Modifier
                                        .size(2.dp, with(density) { workflowHeight.toDp() })
                                        .background(theme.colors.border2)
                                )
                            }
                            Spacer(modifier = Modifier.padding(vertical = 6.dp))
                        }
                    }
                }
                Column(modifier = Modifier.padding(end = Dimens.cardPaddingHorizontal)) {
                    // Density converts the pixel heights reported by NestedStep into Dp for
                    // stepHeights.
                    val density = LocalDensity.current
                    // Sources are shown only once, on the first step that has sub-steps
                    var sourcesShown = false
                    // sourcesShown is a plain local, reset on every recomposition, so the choice
                    // of step is worked out again each time from the current lists.
                    steps.forEachIndexed { index, it ->
                        val showSources = !subSteps[it.index].isNullOrEmpty() && sources.isNotEmpty() && !sourcesShown
                        if (showSources) {
                            sourcesShown = true
                        }
                        val sub = subSteps[it.index]
                        // isExpanded receives hasCompleted, not the card's expanded state.
                        NestedStep(
                            step = it,
                            sources = sources,
                            subSteps = sub,
                            showSources = showSources,
                            isExpanded = hasCompleted,
                            onStepHeightChanged = { it2 -> stepHeights[it.index] = with(density) { it2.toDp() } },
                            onSubStepHeightChanged = onSubStepHeightChanged,
                            onReadingStepHeightChanged = { it2 -> workflowHeight = it2 },
                        )
                        // Steps with sub-steps sit flush against the divider; other steps get 7 dp
                        // above and below.
                        val dividerPadding = if (!subSteps[it.index].isNullOrEmpty()) 0.dp else 7.dp
                        // No divider follows the last step.
                        if (index != steps.size - 1) {
                            Divider(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = dividerPadding),
                                color = theme.colors.border2,
                                thickness = 1.dp
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Animated preview of the sources being read. Pills appear one at a time in batches of three, each
 * fading in over 500 ms. After a 1.5 s pause the batch fades out and clears. Example: one full
 * batch takes 3 × 500 + 1500 + 250 = 3250 ms. The caller composes it only when sources is
 * non-empty.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ReadingStep(
    modifier: Modifier = Modifier,
    step: AgentToken,
    sources: List<SourceToken>,
    onHeightChanged: (Int) -> Unit
) {
    var currentItems by remember { mutableStateOf<List<SourceToken>>(emptyList()) }
    // Nine alphas are allocated, but the batch-local index only reaches 0 to 2, so only the first
    // three drive visible pills.
    val alphas = remember { List(9) { Animatable(0f) } }
    val itemsPerBatch = 3
    val sourceItemAnimationResetDelay = 1500L
    val sourceItemAlphaAnimationDuration = 500

    // The key is a boolean, so the effect restarts only when the source count crosses nine, not on
    // every new source.
    LaunchedEffect(sources.size >= 9) {
        // Cycles through the sources in batches, fading each pill in and then clearing the batch
        while (!step.done) {
            // chunked(3) splits, for example, seven sources into batches of 3, 3 and 1.
            sources.chunked(itemsPerBatch).forEach { batch ->
                batch.forEachIndexed { index, source ->
                    currentItems = currentItems + source
                    // Each fade-in runs in its own child coroutine, while the delay below starts
                    // the next pill as this one finishes.
                    launch {
                        alphas[index].animateTo(1f, tween(sourceItemAlphaAnimationDuration))
                    }
                    delay(sourceItemAlphaAnimationDuration.toLong())
                }
                delay(sourceItemAnimationResetDelay)
                // All nine alphas fade, which covers whichever pills the batch used.
                alphas.forEach { alpha ->
                    launch {
                        alpha.animateTo(0f, tween(sourceItemAlphaAnimationDuration))
                    }
                }
                // The list is cleared halfway through the fade-out. The next batch's fade-in on
                // the same Animatable cancels any fade still running there.
                delay(sourceItemAlphaAnimationDuration.toLong() / 2)
                currentItems = emptyList()
            }
        }
    }
    Column(
        modifier = modifier
            .onSizeChanged { onHeightChanged(it.height) }
    ) {
        Spacer(modifier = Modifier.padding(vertical = 6.dp))
        // The header shows the total number of sources, not the size of the batch.
        Text(
            style = theme.type.labelXSmall,
            color = secondaryForegroundColor(),
            text = stringResource(Res.string.reading_sources, sources.size),
        )
        Spacer(modifier = Modifier.padding(vertical = 4.dp))

        // Three per row matches the batch size, so one batch fills one row.
        FlowRow(modifier = Modifier.fillMaxWidth(), maxItemsInEachRow = 3) {
            // Positions in currentItems line up with the alpha indices used by the batch, since
            // both restart at 0 per batch.
            currentItems.forEachIndexed { index, item ->
                SitePill(
                    modifier = Modifier.alpha(alphas[index].value),
                    sourceToken = item
                )
            }
        }
    }
}

/**
 * Rounded chip with a source's favicon and a short site name. The outer padding spaces chips
 * inside a FlowRow, and onSizeChanged lets a caller measure the chip.
 */
@Composable
fun SitePill(
    modifier: Modifier = Modifier,
    sourceToken: SourceToken,
    onSizeChanged: (IntSize) -> Unit = {}
) {
    Box(
        modifier = modifier
            .padding(top = Spacing.pillSpacing, end = Spacing.pillSpacing)
            .onSizeChanged { onSizeChanged(it) }
    ) {
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(Dimens.pillCornerRadius))
                .background(theme.colors.background3)
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            WorkflowFavicon(
                modifier = Modifier.size(Dimens.pillFaviconSize),
                sourceToken = sourceToken
            )
            Spacer(modifier = Modifier.width(Spacing.pillTextGap))
            val url = sourceToken.source.url
            // Second-level domain of the source's host
            val hostParts = url.substringAfter("://", url).substringBefore("/").split(".")
            // A host with fewer than two parts, such as "localhost", yields null, which toString
            // renders as the text "null".
            Text(
                text = (if (hostParts.size >= 2) hostParts[hostParts.size - 2] else null).toString(),
                color = foregroundColor(),
                fontSize = Dimens.smallFontSize,
                fontWeight = FontWeight.Medium,
                fontFamily = theme.inter
            )
        }
    }
}

/**
 * Thin wrapper that passes the source's url to Favicon with a fixed method label.
 */
@Composable
fun WorkflowFavicon(
    modifier: Modifier = Modifier,
    sourceToken: SourceToken
) {
    Favicon(
        modifier = modifier,
        url = sourceToken.source.url,
        method = "WorkflowFavicon"
    )
}

/**
 * Summary text of how many sources were read, plus up to three overlapping favicons. It renders
 * nothing unless at least three distinct, non-empty urls remain after filtering. The count in the
 * text comes from the unfiltered list.
 */
@Composable
fun SourcesRead(modifier: Modifier = Modifier, sources: List<SourceToken>) {
    // Empty urls are dropped and duplicates keep their first occurrence, so sources2 preserves
    // input order.
    val sources2 = sources.filter { it.source.url.length > 0 }.distinctBy { it.source.url }
    if (sources2.size >= 3) {
        // Once set, isOverflowing stays true while this composable is kept, so the short text is
        // not swapped back.
        var isOverflowing by remember { mutableStateOf(false) }
        val text = if (isOverflowing) {
            stringResource(Res.string.sources_read_short, sources.size)
        } else {
            stringResource(Res.string.sources_read, sources.size)
        }
        Row(
            modifier = modifier.padding(start = Spacing.sourcesStartPadding)
        ) {
            // weight with fill false lets the text shrink to make room for the favicons without
            // stretching when it is short.
            Text(
                text = text,
                modifier = Modifier
                    .padding(horizontal = Spacing.sourcesTextPaddingHorizontal)
                    .weight(1f, fill = false),
                color = secondaryForegroundColor(),
                fontSize = Dimens.smallFontSize,
                fontWeight = FontWeight.Medium,
                fontFamily = theme.inter,
                onTextLayout = { layoutResult ->
                    // Switch to the shorter text once the full one wraps
                    if (layoutResult.lineCount > 1) {
                        isOverflowing = true
                    }
                }
            )
            // Stacked favicons of the first three distinct sources
            if (sources.size > 3) {
                // Indexing sources2 up to 2 relies on the outer check of at least three entries.
                // Later children draw on top, so sources2[0] sits rightmost and uppermost, each
                // icon one stackedFaviconOffset further right. The border in the background colour
                // separates overlapping icons.
                Box(modifier = Modifier.width(Dimens.faviconStackWidth)) {
                    WorkflowFavicon(
                        modifier = Modifier
                            .background(theme.colors.background1)
                            .clip(CircleShape)
                            .size(Dimens.stackedFaviconSize),
                        sourceToken = sources2[2]
                    )
                    WorkflowFavicon(
                        modifier = Modifier
                            .offset(Dimens.stackedFaviconOffset, -Dimens.stackedFaviconBorder)
                            .border(
                                BorderStroke(Dimens.stackedFaviconBorder, theme.colors.background1),
                                CircleShape
                            )
                            .padding(Paddings.stackedFaviconPadding)
                            .background(theme.colors.background1)
                            .clip(CircleShape)
                            .size(Dimens.stackedFaviconSize),
                        sourceToken = sources2[1]
                    )
                    WorkflowFavicon(
                        modifier = Modifier
                            .offset(Dimens.stackedFaviconOffset * 2, -Dimens.stackedFaviconBorder)
                            .border(
                                BorderStroke(Dimens.stackedFaviconBorder, theme.colors.background1),
                                CircleShape
                            )
                            .padding(Paddings.stackedFaviconPadding)
                            .background(theme.colors.background1)
                            .clip(CircleShape)
                            .size(Dimens.stackedFaviconSize),
                        sourceToken = sources2[0]
                    )
                }
            }
        }
    }
}

/**
 * One sub-step row: status icon, message and an arrow hint. A finished sub-step with text is
 * clickable and highlighted on hover. A click opens its detail through openWorkflowStepDetail with
 * the sibling list and a navigate function that clears focus first.
 */
@Composable
fun SubStep(
    modifier: Modifier = Modifier,
    index: Int,
    steps: List<AgentToken>,
    isLast: Boolean,
    onHeightChanged: (Int) -> Unit
) {
    val analytics: ActionHandler = remember { diDirect.instance() }
    // Clicks launch the suspend detail call in this scope, so the call is cancelled if the row
    // leaves composition.
    val scope = rememberCoroutineScope()
    val step = steps[index]
    val platformClearFocus = rememberClearFocus()
    val navigator: YouNavigator = LocalYouNavigator.current
    val interactionSource = remember { MutableInteractionSource() }
    val isHovered by interactionSource.collectIsHoveredAsState()
    val completedDescription = stringResource(Res.string.step_completed)
    val checkIcon = painterResource(Res.drawable.ic_check_circle)
    val stopIcon = painterResource(Res.drawable.ic_stop_circle)
    val stoppedDescription = stringResource(Res.string.step_stopped)
    val arrowIcon = painterResource(Res.drawable.ic_arrow_up_right)
    val openDescription = stringResource(Res.string.open_source)
    // Rebuilt only when the focus-clearing function or the navigator changes. Focus is always
    // cleared before navigating.
    val clearFocusAndNavigate = remember<suspend (Navigation.ActionOrDestination) -> Unit>(
        platformClearFocus,
        navigator
    ) {
        { destination ->
            platformClearFocus()
            navigator.navigate(destination)
        }
    }

    Box(modifier = Modifier.fillMaxWidth()) {
        // Highlight behind a hovered sub-step that links somewhere
        if (step.done && step.text.isNotEmpty() && isHovered) {
            // The highlight takes the parent Box's size through matchParentSize and is placed at
            // the origin, so it sits exactly behind the row.
            Layout(
                content = {
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(Dimens.highlightCornerRadius))
                            .background(theme.colors.background3)
                    )
                },
                modifier = Modifier.matchParentSize()
            ) { measurables, constraints ->
                val placeables = measurables.map { it.measure(constraints) }
                layout(constraints.maxWidth, constraints.maxHeight) {
                    placeables.forEach { it.place(0, 0) }
                }
            }
        }
        // The measured height, top padding included, is reported for this sub-step's connector
        // bar.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(top = Dimens.stepPaddingVertical)
                .onSizeChanged { onHeightChanged(it.height) }
                .then(
                    if (step.done && step.text.isNotEmpty()) {
                        // With indication null, the only hover feedback is the highlight above.
                        // The shared interactionSource feeds isHovered.
                        Modifier.clickable(interactionSource = interactionSource, indication = null) {
                            scope.launch {
                                openWorkflowStepDetail(analytics, steps, clearFocusAndNavigate, step)
                            }
                        }
                    } else {
                        Modifier
                    }
                ),
            verticalAlignment = Alignment.Top
        ) {
            // isLast is the workflow's completed flag: an unfinished sub-step shows a spinner
            // while the workflow runs and a stop icon afterward.
            if (step.done) {
                Image(
                    painter = checkIcon,
                    contentDescription = completedDescription,
                    modifier = Modifier
                        .padding(top = 3.dp)
                        .size(Dimens.subStepIconSize),
                    colorFilter = ColorFilter.tint(theme.colors.foreground3)
                )
            } else if (!isLast) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .padding(top = 3.dp)
                        .size(Dimens.subStepIconSize),
                    color = theme.colors.foreground3,
                    strokeWidth = 2.dp
                )
            } else {
                Image(
                    painter = stopIcon,
                    contentDescription = stoppedDescription,
                    modifier = Modifier
                        .padding(top = 3.dp)
                        .size(Dimens.subStepIconSize),
                    colorFilter = ColorFilter.tint(theme.colors.foreground3)
                )
            }
            Spacer(modifier = Modifier.padding(5.dp))
            Text(
                modifier = Modifier.weight(1f),
                color = foregroundColor(),
                fontSize = Dimens.smallFontSize,
                fontWeight = FontWeight.Medium,
                fontFamily = theme.inter,
                text = step.msg,
            )
            Spacer(modifier = Modifier.padding(5.dp))
            // Alpha 0 instead of leaving the icon out keeps the row's width the same whether or
            // not the step links anywhere.
            Image(
                painter = arrowIcon,
                contentDescription = openDescription,
                modifier = Modifier
                    .alpha(if (step.done && step.text.isNotEmpty()) 1f else 0f)
                    .padding(top = 3.dp)
                    .size(Dimens.arrowIconSize),
                colorFilter = ColorFilter.tint(theme.colors.foreground3)
            )
        }
    }
}
