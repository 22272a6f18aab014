/*
 * Shows agent chat suggestions in a bordered card, each row fading in and optionally sweeping a
 * shimmer across it. Each row's Animatables are remembered against refreshToken, so a new token
 * gives them fresh zero values, and a LaunchedEffect keyed on the same token animates them. The
 * row reads alpha.value in its graphics layer and gets shimmerProgress only after the effect has
 * set the shimmer flag.
 */
package com.quavivan.chat.ui.component.chrp.nullState.v4.askOurAgents

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import com.quavivan.chat.ui.theme.theme
import kotlinx.coroutines.delay
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import app.chat.model.AgentChatSuggestion
import app.resources.strings.ResourceIndex
import androidx.compose.ui.text.AnnotatedString
import app.resources.ColorToken

/**
 * Changing refreshToken replays the entry animations for every row; shouldPlayAnimation only
 * decides whether rows from index 2 on get the delayed shimmer path.
 */
@Composable
fun AskOurAgentsList(
    agentSuggestions: List<AgentChatSuggestion>,
    refreshToken: Int,
    shouldPlayAnimation: Boolean = false,
    onClick: (AgentChatSuggestion) -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth(1f),
        shape = RoundedCornerShape(ColorToken.cornerRadius),
        colors = CardDefaults.cardColors(
            containerColor = theme.colors.background1
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border = BorderStroke(1.dp, theme.colors.border2),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(horizontal = 20.dp, vertical = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top)
        ) {
            agentSuggestions.forEachIndexed { index, suggestion ->
                val alpha = remember(refreshToken) { Animatable(0f) }
                // Starts at 0 and runs to 1, so the row receives a progress value in 0..1.
                val shimmerProgress = remember(refreshToken) { Animatable(0f) }
                // This flag is not keyed on refreshToken, so once it becomes true it stays true
                // for that row across later refreshes.
                val shouldPlayShimmer = remember { mutableStateOf(false) }

                // Fade the item in and, when animating, run the shimmer alongside it.
                LaunchedEffect(refreshToken) {
                    // The first two rows never shimmer and fade in at once, even when animating.
                    if (shouldPlayAnimation && index >= 2) {
                        // Staggers rows by index: for example, the row at index 3 waits 300 ms
                        // before starting.
                        delay(100L * index)
                        shouldPlayShimmer.value = true
                        val fadeJob = launch {
                            alpha.animateTo(1f, tween(450, 0, LinearEasing))
                        }
                        // Both jobs run in the effect's scope, so they are cancelled together when
                        // the token changes.
                        val shimmerJob = launch {
                            // The shimmer starts 70 ms after the fade and runs 700 ms, so it ends
                            // at 770 ms, well after the 450 ms fade.
                            delay(0 + 70L)
                            shimmerProgress.animateTo(1f, tween(700, 0, FastOutSlowInEasing))
                        }
                        listOf(
                            fadeJob,
                            shimmerJob
                        ).joinAll()
                    } else {
                        // Rows that skip the shimmer path still fade in, over the same 450 ms.
                        alpha.animateTo(1f, tween(450, 0, LinearEasing))
                    }
                }

                // showDivider is false only for the last row, so a single-item list shows no
                // divider.
                AskOurAgentsItem(
                    modifier = Modifier.graphicsLayer { this.alpha = alpha.value },
                    suggestion = suggestion.querySuggestion,
                    agent = AnnotatedString(suggestion.agentSuggestion.name),
                    iconRes = ResourceIndex.ariIcon.value,
                    showDivider = index < agentSuggestions.lastIndex,
                    onClick = { onClick(suggestion) },
                    progress = if (!shouldPlayShimmer.value) null else shimmerProgress.value
                )
            }
        }
    }
}
