package com.quavivan.chat.ui.component.chrp.queryBar

import kotlinx.coroutines.flow.FlowCollector
import x.p_2

// Passes on only the values that are p_2 instances.
internal class QueryBarFilterCollector(
    private val downstream: FlowCollector<p_2>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Values of any other type, including null, are dropped.
        if (value is p_2) downstream.emit(value)
    }
}
