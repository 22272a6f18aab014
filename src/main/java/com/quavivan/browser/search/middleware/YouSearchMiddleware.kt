package com.quavivan.browser.search.middleware

import android.content.Context
import com.quavivan.browser.search.YouDefaultSearchEngine
import com.quavivan.browser.store.YouBrowserStore
import mozilla.components.browser.state.action.BrowserAction
import mozilla.components.browser.state.action.SearchAction
import mozilla.components.browser.state.state.BrowserState
import mozilla.components.lib.state.Middleware
import mozilla.components.lib.state.MiddlewareContext

/**
 * Gives the browser store the app's own search engines: after the first action it passes on, while
 * the store has none yet, it sets the shipped engines and selects the default engine of
 * [youBrowserStore].
 */
class YouSearchMiddleware(
    private val context: Context,
    private val youBrowserStore: YouBrowserStore,
) : Middleware<BrowserState, BrowserAction> {

    override fun invoke(
        context: MiddlewareContext<BrowserState, BrowserAction>,
        next: (BrowserAction) -> Unit,
        action: BrowserAction,
    ) {
        next(action)
        if (action is SearchAction || context.state.search.regionSearchEngines.isNotEmpty()) return
        context.dispatch(
            SearchAction.SetSearchEnginesAction(
                YouDefaultSearchEngine.entries.map { it.toMozacSearchEngine(this.context) },
                youBrowserStore.state.defaultSearchEngine.id,
            ),
        )
    }
}
