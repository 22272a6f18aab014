/*
 * Shows or hides the url bar in the search row as the selected tab's url and the request
 * interceptor's error-page flag change. The url comes from the store flow tied to the view's
 * lifecycle owner, and the flag is read through snapshotFlow.
 */
package org.mozilla.fenix.components.toolbar

import androidx.compose.runtime.snapshotFlow
import com.quavivan.browser.toolbarV2.UnifiedToolbarModel
import com.quavivan.browser.toolbarV2.component.UrlBar
import com.quavivan.browser.toolbarV2.state.ToolbarRow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import mozilla.components.browser.state.selector.selectedTab
import mozilla.components.lib.state.ext.flow

internal suspend fun collectToolbarState(
    view: YouBrowserToolbarView,
    searchRow: ToolbarRow,
    model: UnifiedToolbarModel,
    urlBar: UrlBar,
) {
    // Each change yields a (url, onErrorPage) pair, and distinctUntilChanged drops repeated pairs.
    combine(
        flow =
            view.components.core.store.flow(owner = view.viewLifecycleOwner)
                .map { state -> state.selectedTab?.content?.url }
                .filterNotNull(),
        flow2 =
            snapshotFlow {
                view.components.core.requestInterceptor.onErrorPage
            },
    ) { url, hideControls -> url to hideControls }
        .distinctUntilChanged()
        .collect { (url, hideControls) ->
            val noQueryParams = url.substringBefore('?')
            if (noQueryParams in view.urlBarHideUrls && !hideControls && !url.contains("hideControls=true")) {
                // The emptiness checks make each branch act only when the row's state must change,
                // so an installed url bar is never installed a second time.
                if (!view.toolbarModel.isRowEmpty(searchRow)) {
                    model.clearRow(searchRow)
                }
            } else {
                if (view.toolbarModel.isRowEmpty(searchRow)) {
                    model.installComponent(urlBar, row = searchRow)
                }
            }
        }
}
