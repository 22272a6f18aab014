/*
 * Cold flow of reader-mode availability: each collect subscribes to upstream and maps every state,
 * filtering none out.
 */
package com.quavivan.browser.toolbarV2.component

import com.quavivan.browser.store.YouBrowserState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReaderModeAvailableFlow(private val upstream: Flow<YouBrowserState>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        return upstream.collect(ReaderModeAvailableCollector(collector))
    }
}
