package com.quavivan.browser.tabstray

import kotlinx.coroutines.CoroutineScope
import mozilla.components.browser.state.state.TabPartition
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.browser.tabstray.TabsTray
import mozilla.components.lib.state.Action
import mozilla.components.lib.state.State
import mozilla.components.lib.state.Store

/**
 * Holds what the tabs tray needs to act on updates received
 * from the [BrowserStore] to populate and update the user interface.
 */
@Suppress("LongParameterList")
class YouTabsTrayPresenter<S : State, A : Action, T> (
    val youSearchStore: YouTabsTraySearchStore,
    val closeTabsTray: () -> Unit,
    val tabsStoreProjection: (S) -> T,
    val tabPartitionsFilter: (Map<String, TabPartition>) -> TabPartition?,
    val browserStore: BrowserStore,
    val tabsTray: TabsTray,
    val tabsStore: Store<S, A>,
) {
    /**
     * Stays true until the first combined emission is handled, so an empty tray is not closed on
     * open.
     */
    var initialOpen = true
    /**
     * Set by start and cancelled by stop. It is null before the first start.
     */
    var flowScope: CoroutineScope? = null
}
