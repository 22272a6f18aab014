/*
 * Adapter collector that forwards only the readerModeAvailable field of each incoming state to the
 * wrapped Boolean collector.
 */
package com.quavivan.browser.toolbarV2.component

import com.quavivan.browser.store.YouBrowserState
import kotlinx.coroutines.flow.FlowCollector

class ReaderModeAvailableCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<YouBrowserState>
{
    override suspend fun emit(value: YouBrowserState) {
        return collector.emit(value.readerModeAvailable)
    }
}
