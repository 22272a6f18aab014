// Stand-in for Mozilla Android Components feature-media (mozilla.components.feature.media.middleware): notes when a tab last played media; media plays in the engine (a renderer here), so it passes every action on.
package mozilla.components.feature.media.middleware

import mozilla.components.browser.state.action.BrowserAction
import mozilla.components.browser.state.state.BrowserState
import mozilla.components.lib.state.Middleware
import mozilla.components.lib.state.MiddlewareContext

class LastMediaAccessMiddleware() : Middleware<BrowserState, BrowserAction> {
    override fun invoke(
        context: MiddlewareContext<BrowserState, BrowserAction>,
        next: (BrowserAction) -> Unit,
        action: BrowserAction,
    ) {
        next(action)
    }
}
