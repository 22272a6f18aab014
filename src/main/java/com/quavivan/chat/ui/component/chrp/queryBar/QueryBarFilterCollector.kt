package com.quavivan.chat.ui.component.chrp.queryBar

import kotlinx.coroutines.flow.FlowCollector
import androidx.compose.foundation.interaction.PressInteraction

// Passes on only the values that are PressInteraction.Release instances.
internal class QueryBarFilterCollector(
    private val downstream: FlowCollector<PressInteraction.Release>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Values of any other type, including null, are dropped.
        if (value is PressInteraction.Release) downstream.emit(value)
    }
}
