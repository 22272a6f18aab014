/*
 * Feeds browser state into the menu: reduces each state to the selected tab and extensions, passes
 * it on only when the MenuStoreSnapshot fields change, then applies it.
 */
package com.quavivan.browser.toolbarV2.component

import kotlinx.coroutines.flow.Flow
import mozilla.components.browser.state.state.BrowserState
import mozilla.components.support.ktx.kotlinx.coroutines.flow.ifAnyChanged

internal class BrowserMenuStoreUpdater(
    private val menu: BrowserMenu
) {
    suspend operator fun invoke(flow: Flow<BrowserState>) {
        SelectedTabAndExtensionsFlow(flow)
            .ifAnyChanged(MenuStoreSnapshot).collect(BrowserMenuStoreCollector(menu))
    }
}
