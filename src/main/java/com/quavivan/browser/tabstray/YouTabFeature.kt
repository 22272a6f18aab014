/*
 * Ties tabs tray updates to the lifecycle. Starting launches a main-thread coroutine that merges
 * the browser, search and tabs store flows. Each emission filters the browser tabs by the search
 * string, tells the search store whether nothing matched, and hands the result to the sorter. The
 * tabs store only triggers re-runs, and its value is discarded. The coroutine scope is kept on the
 * shared presenter, together with the initialOpen flag, so stopping can cancel it.
 */
package com.quavivan.browser.tabstray

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import mozilla.components.browser.state.state.TabPartition
import mozilla.components.browser.state.state.TabSessionState
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.lib.state.Action
import mozilla.components.lib.state.State
import mozilla.components.lib.state.Store
import mozilla.components.lib.state.ext.flow
import mozilla.components.support.base.feature.LifecycleAwareFeature

/**
 * The tabs store is cast unchecked to Store<S, A>, so S must match its real state type for
 * tabsStoreProjection to work.
 */
class YouTabFeature<S : State, A : Action, T> (
    tabsTray: YouTabsTraySorter,
    browserStore: BrowserStore,
    tabsStore: YouTabsTrayStore,
    tabsStoreProjection: (S) -> T,
    tabsSearchStore: YouTabsTraySearchStore,
    defaultTabPartitionsFilter: (Map<String, TabPartition>) -> TabPartition?,
) : LifecycleAwareFeature {
    /**
     * The presenter holding the state used by this tray.
     */
    @Suppress("UNCHECKED_CAST")
    private val presenter = YouTabsTrayPresenter (
        youSearchStore = tabsSearchStore,
        // Closing the tray from here does nothing.
        closeTabsTray = {},
        tabsStoreProjection = tabsStoreProjection,
        tabPartitionsFilter = defaultTabPartitionsFilter,
        browserStore = browserStore,
        tabsTray = tabsTray,
        tabsStore = tabsStore as Store<S, A>,
    )

    override fun onStart(owner: LifecycleOwner) {
        start()
    }

    override fun onStop(owner: LifecycleOwner) {
        stop()
    }

    override fun start() {
        // A fresh scope on each start; the main dispatcher keeps store dispatches and tray updates
        // on the main thread.
        val scope = CoroutineScope(Dispatchers.Main)
        // Collects the browser, search and tabs store flows together on the main thread.
        scope.launch {
            val browserTabs = presenter.browserStore.flow().distinctUntilChanged()
            val searchTabs = presenter.youSearchStore.flow().distinctUntilChanged()
            // Re-emits only when the projection's result changes, not on every tabs store state.
            val privateTabs = presenter.tabsStore.flow().distinctUntilChangedBy(presenter.tabsStoreProjection)

            // Re-runs whenever any of the three flows emits a new value.
            browserTabs.combine(searchTabs) { b, s ->
                Pair(b, s)
            }.combine(privateTabs) { combinedTabs, _ ->
                combinedTabs
            }.collect { combinedTabs ->

                val (browserTabs, searchTabs) = combinedTabs
                // Accepts every tab, so normalTabs holds all browser tabs.
                val tabsFilter: (TabSessionState) -> Boolean = { true }
                val normalTabs = browserTabs.tabs.filter(tabsFilter)
                val selectTab = normalTabs.filter(tabsFilter).find {
                    it.id == browserTabs.selectedTabId
                }

                // On the first pass initialOpen is still true, so an empty list doesn't close the
                // tray as it opens.
                if (normalTabs.isEmpty() && !presenter.initialOpen) {
                    presenter.closeTabsTray()
                }

                // A null or empty filter keeps every tab; for example, "news" matches the title
                // "Daily NEWS".
                val tabList = searchTabs.tabFilterString?.takeIf { it.isNotEmpty() }?.let { filter ->
                    normalTabs.filter { it.content.title.contains(filter, ignoreCase = true) }
                } ?: run { normalTabs }

                presenter.youSearchStore.dispatch(
                    YouTabsTraySearchAction.ShowNoResultsAction(tabList.isEmpty()),
                )

                presenter.tabsTray.updateTabs(
                    tabPartition = presenter.tabPartitionsFilter(
                        browserTabs.tabPartitions,
                    ),
                    tabs = tabList,
                )
                // Cleared after the first pass so that later empty lists close the tray.
                presenter.initialOpen = false
            }
        }

        /**
         * Adding [CoroutineScope]  to the presenter instance.
         */
        presenter.flowScope = scope
    }

    /**
     * Canceling the [CoroutineScope] task in the presenter instance.
     */
    override fun stop() {
        // The safe call makes this a no-op if start never ran.
        presenter.flowScope?.cancel()
    }
}
