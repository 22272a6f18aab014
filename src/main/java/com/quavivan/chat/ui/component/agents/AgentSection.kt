/*
 * Renders one agent category as a run of lazy-list items: a header row, an empty spacer item, up
 * to `count` agent rows and, optionally, an expand/collapse toggle. `AgentsSection` is a
 * `LazyListScope` extension, so it must be called inside a lazy list's content block, and it draws
 * its header through `AgentSectionHeader`. The caller owns the `expanded` and
 * `expandAnimationCompleted` values. This code only reads them to choose labels and whether new
 * rows animate in, and it reports toggle taps back through `onToggleSection`.
 */
package com.quavivan.chat.ui.component.agents

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.chat.model.ActionItem
import com.quavivan.chat.ui.theme.getTheme
import app.resources.Dimens
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.collapse
import resources.expand

/**
 * Lays out the title and description stacked on the left, with an optional brand-coloured action
 * button on the right, both centred vertically.
 */
@Composable
fun AgentSectionHeader(
        modifier: Modifier = Modifier,
        title: String,
        description: String,
        button: AgentsSectionButton? = null,
) {
    // Heading
    Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(Dimens.spacing),
            verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 with fill gives the text column all width the button leaves, so the button
        // keeps its natural size at the row's end.
        Column(
                modifier = Modifier.weight(1f, fill=true),
                verticalArrangement = Arrangement.spacedBy(Dimens.spacing),
                horizontalAlignment = Alignment.Start) {
            Text(
                    text=title,
                    color=getTheme().colors.foreground1,
                    style=getTheme().type.labelMedium)
            Text(
                    text=description,
                    color=getTheme().colors.foreground1,
                    style=getTheme().type.bodySmall)
        }
        // When `button` is null no button is drawn and the text column spans the whole row.
        button?.let { button ->
            Button(
                    onClick = button.action,
                    elevation = null,
                    shape = RoundedCornerShape(Dimens.cornerRadius),
                    colors = ButtonDefaults.buttonColors(
                            backgroundColor = getTheme().colors.brand,
                    ),
                    contentPadding = PaddingValues(0.dp)
            ) {
                Text(button.text,
                        modifier = Modifier
                                .padding(
                                        horizontal = Dimens.paddingLarge,
                                        vertical = Dimens.paddingSmall,
                                ),
                        color = getTheme().colors.foregroundWhitePersistent,
                        style = getTheme().type.labelXSmall
                )
            }
        }
    }
}

/**
 * `count` defaults to all agents, and `expandAnimationCompleted` defaults to `expanded`, so rows
 * appear without animation unless the caller passes otherwise. The header, spacer and toggle keys
 * are built from `title`, so two sections in one list need different titles, because a lazy list
 * rejects duplicate keys.
 */
fun LazyListScope.AgentsSection(
    title: String,
    description: String,
    agents: List<ActionItem>,
    selectedAgent: ActionItem,
    count: Int = agents.count(),
    expanded: Boolean,
    showExpandButton: Boolean,
    expandAnimationCompleted: Boolean = expanded,
    button: AgentsSectionButton? = null,
    onToggleSection: () -> Unit = {},
    onAgentSelected: (ActionItem) -> Unit,
) {

    // Category heading
    item(key = title + "SectionHeader") {
        AgentSectionHeader(
                title=title,
                description=description,
                button=button)
    }
    // This item has no content, so it adds only whatever spacing the enclosing list puts between
    // items.
    item(key = title + "SectionSpacer") {
    }

    // Category
    val visibleAgents = agents.take(count)
    // `take` returns every agent when `count` exceeds the list size and throws when `count` is
    // negative. Row keys pair `id` with `title()`, so the same id with a different title counts as
    // a separate row.
    itemsIndexed(
        items = visibleAgents,
        key = { _, it -> it.id to it.title() },
    ) { index, agent ->
        // Agents shown before the expand animation finished start hidden and animate in
        var visible by remember(expandAnimationCompleted) { mutableStateOf(expandAnimationCompleted || !expanded) }
        // Fires after the row's first composition, so a row that started hidden switches to
        // visible and plays the enter animation. For example, with expanded=true and
        // expandAnimationCompleted=false, the row starts at false, then flips to true and animates
        // in. With expanded=false it starts at true and nothing animates.
        LaunchedEffect(index, agent) {
            visible = true
        }
        AnimatedVisibility(
            visible = visible,
            enter = fadeIn(tween(300)) + expandVertically(spring(dampingRatio = 0.8f, stiffness = 1500f)),
        )
        {
            // Selection compares ids only, so a different object with the same id still shows as
            // selected.
            AgentItem(
                modifier = Modifier.animateItem(),
                agent=agent,
                selected = (agent.id == selectedAgent.id),
                pro = false,
                onClick = { onAgentSelected(agent) }
            )
        }
    }

    if (showExpandButton) {
        // Expand / Collapse buttons
        item(key = title + "SectionExpandButton") {
            // Both labels are resolved up front so the crossfade can switch between them without a
            // further lookup.
            val expand = stringResource(Res.string.expand)
            val collapse = stringResource(Res.string.collapse)
            Button(
                    onClick = onToggleSection,
                    elevation = null,
                    shape = RoundedCornerShape(Dimens.cornerRadius),
                    border = BorderStroke(Dimens.borderWidth, getTheme().colors.border3),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
                    contentPadding = PaddingValues(0.dp)
            ) {
                // Fades between labels when `expanded` changes, showing "collapse" while expanded
                // and "expand" otherwise.
                Crossfade(targetState = expanded) { isExpanded ->
                    Text(
                            if (isExpanded) collapse else expand,
                            modifier = Modifier
                                    .padding(
                                            horizontal = Dimens.paddingLarge,
                                            vertical = Dimens.paddingSmall,
                                    ),
                            color = getTheme().colors.foreground1,
                            style = getTheme().type.labelXSmall
                    )
                }
            }
        }
    }
}
