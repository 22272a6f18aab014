/*
 * Turns the store's state flow, handed in by AbstractBinding, into the normal-tab count and pushes
 * that count onto the counter.
 */
package org.mozilla.fenix.tabstray

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import mozilla.components.browser.state.selector.normalTabs
import mozilla.components.browser.state.state.BrowserState
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.lib.state.helpers.AbstractBinding
import mozilla.components.ui.tabcounter.TabCounter

/**
 * Shows the number of normal tabs on the tray's tab counter.
 */
class TabCounterBinding(
    store: BrowserStore,
    private val counter: TabCounter,
) : AbstractBinding<BrowserState>(store) {
    override suspend fun onState(flow: Flow<BrowserState>) {
        // distinctUntilChanged drops states whose count is unchanged, such as a page load, so
        // setCount runs once per count change.
        flow.map { it.normalTabs.size }
            .distinctUntilChanged()
            .collect { counter.setCount(it) }
    }
}
