/*
 * Connects a browser state flow to the menu by mapping each state to its reader-mode flag,
 * dropping repeated values and storing the rest.
 */
package com.quavivan.browser.toolbarV2.component

import com.quavivan.browser.store.YouBrowserState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

class BrowserMenuReaderModeUpdater(private val menu: BrowserMenu) {
    suspend operator fun invoke(flow: Flow<YouBrowserState>) {
        ReaderModeAvailableFlow(upstream = flow).distinctUntilChanged()
            .collect(BrowserMenuReaderModeCollector(menu = menu))
    }
}
