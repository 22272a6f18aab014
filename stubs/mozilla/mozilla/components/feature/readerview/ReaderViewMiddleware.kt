// Stand-in for Mozilla Android Components feature-readerview (mozilla.components.feature.readerview): the reader-view middleware; reader view is prepared by the engine (a renderer here), so it passes every action on.
package mozilla.components.feature.readerview

import mozilla.components.browser.state.action.BrowserAction
import mozilla.components.browser.state.state.BrowserState
import mozilla.components.lib.state.Middleware
import mozilla.components.lib.state.MiddlewareContext

class ReaderViewMiddleware() : Middleware<BrowserState, BrowserAction> {
    override fun invoke(
        context: MiddlewareContext<BrowserState, BrowserAction>,
        next: (BrowserAction) -> Unit,
        action: BrowserAction,
    ) {
        next(action)
    }
}
