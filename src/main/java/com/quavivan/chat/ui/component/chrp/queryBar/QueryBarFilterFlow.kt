/*
 * Narrows an untyped upstream flow to press releases: each collect call wraps the caller's
 * collector in QueryBarFilterCollector, which drops every other value.
 */
package com.quavivan.chat.ui.component.chrp.queryBar

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.compose.foundation.interaction.PressInteraction

internal class QueryBarFilterFlow(
    private val upstream: Flow<Any?>
) : Flow<PressInteraction.Release> {
    override suspend fun collect(collector: FlowCollector<PressInteraction.Release>) {
        upstream.collect(QueryBarFilterCollector(collector))
    }
}
