/*
 * Adapter collector that turns each BrowserState into a pair of its selected tab and its
 * extensions map and forwards it to the wrapped collector.
 */
package com.quavivan.browser.toolbarV2.component

import kotlinx.coroutines.flow.FlowCollector
import mozilla.components.browser.state.selector.selectedTab
import mozilla.components.browser.state.state.BrowserState
import mozilla.components.browser.state.state.TabSessionState
import mozilla.components.browser.state.state.WebExtensionState

internal class SelectedTabAndExtensionsCollector(
    private val collector: FlowCollector<Pair<TabSessionState?, Map<String, WebExtensionState>>>
) : FlowCollector<BrowserState>
{
    override suspend fun emit(value: BrowserState) {
        // With no selected tab, the pair is still emitted with null as its first element.
        val selectedTab = value.selectedTab
        return collector.emit(value = selectedTab to value.extensions)
    }

}
