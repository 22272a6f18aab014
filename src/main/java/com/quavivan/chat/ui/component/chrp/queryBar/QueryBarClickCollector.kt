/*
 * Collects press releases from an interaction flow and calls the click callback once for each
 * release it receives.
 */
package com.quavivan.chat.ui.component.chrp.queryBar

import androidx.compose.foundation.interaction.PressInteraction

import kotlinx.coroutines.flow.FlowCollector

class QueryBarClickCollector<T>(
    private val onQueryBarClick: () -> Unit,
) : FlowCollector<PressInteraction.Release> {
    override suspend fun emit(value: PressInteraction.Release) = onQueryBarClick()
}
