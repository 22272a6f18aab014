/*
 * Store middleware that, when any tab is selected, closes the tab that was selected until then if
 * its URL starts with data:text. The triggering action is then passed on unchanged.
 */
package com.quavivan.browser.localhtml

import android.content.Context
import mozilla.components.browser.state.action.BrowserAction
import mozilla.components.browser.state.action.TabListAction
import mozilla.components.browser.state.selector.selectedTab
import mozilla.components.browser.state.state.BrowserState
import mozilla.components.lib.state.Middleware
import mozilla.components.lib.state.MiddlewareContext
import org.mozilla.fenix.ext.components

class LocalHtmlMiddleware(val appContext: Context) : Middleware<BrowserState, BrowserAction> {
    override fun invoke(
        context: MiddlewareContext<BrowserState, BrowserAction>,
        next: (BrowserAction) -> Unit,
        action: BrowserAction
    ) {
        if (action is TabListAction.SelectTabAction) {
            // This state is read before next runs, so selectedTab is the tab being left, not the
            // one being selected.
            context.state.selectedTab
                ?.takeIf { it.content.url.startsWith("data:text") }
                ?.run { appContext.components.core.store.dispatch(TabListAction.RemoveTabAction(id, true)) }
        }
        // Every action is forwarded, including the selection that triggered a removal.
        next(action)
    }
}
