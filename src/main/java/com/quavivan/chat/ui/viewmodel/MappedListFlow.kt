/*
 * Adapts a flow of lists into a flow where each collector receives every list as an ArrayList
 * copy.
 */
package com.quavivan.chat.ui.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedListFlow(private val upstream: Flow<List<*>>) : Flow<ArrayList<*>> {
    override suspend fun collect(collector: FlowCollector<ArrayList<*>>) = upstream.collect(MappedListCollector(collector))
}
