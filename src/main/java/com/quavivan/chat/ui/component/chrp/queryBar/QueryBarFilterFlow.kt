package com.quavivan.chat.ui.component.chrp.queryBar

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import x.p_2

internal class QueryBarFilterFlow(
    private val upstream: Flow<Any?>
) : Flow<p_2> {
    override suspend fun collect(collector: FlowCollector<p_2>) {
        // Each collect wraps the upstream in a new filtering collector.
        upstream.collect(QueryBarFilterCollector(collector))
    }
}
