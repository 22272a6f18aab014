/*
 * Cold flow that maps a BrowserState flow onto selected-tab-and-extensions pairs. Each collect
 * starts a new upstream collection.
 */
package com.quavivan.browser.toolbarV2.component

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import mozilla.components.browser.state.state.BrowserState
import mozilla.components.browser.state.state.TabSessionState
import mozilla.components.browser.state.state.WebExtensionState

internal class SelectedTabAndExtensionsFlow(val upstream: Flow<BrowserState>) :
    Flow<Pair<TabSessionState?, Map<String, WebExtensionState>>> {

    /**
     * No values are dropped here. Deduplication is left to callers, such as the ifAnyChanged step
     * in the store updater.
     */
    override suspend fun collect(collector: FlowCollector<Pair<TabSessionState?, Map<String, WebExtensionState>>>) {
        return upstream.collect(SelectedTabAndExtensionsCollector(collector))
    }
}
