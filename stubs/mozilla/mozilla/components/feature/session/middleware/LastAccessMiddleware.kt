// Stand-in for Mozilla Android Components feature-session (mozilla.components.feature.session.middleware): stamps a tab's last access when it is selected.
package mozilla.components.feature.session.middleware

import mozilla.components.browser.state.action.BrowserAction
import mozilla.components.browser.state.action.LastAccessAction
import mozilla.components.browser.state.action.TabListAction
import mozilla.components.browser.state.state.BrowserState
import mozilla.components.lib.state.Middleware
import mozilla.components.lib.state.MiddlewareContext

/**
 * Only selecting a tab stamps it here; the library also stamps tabs that become selected in other
 * ways.
 */
class LastAccessMiddleware : Middleware<BrowserState, BrowserAction> {
    override fun invoke(
        context: MiddlewareContext<BrowserState, BrowserAction>,
        next: (BrowserAction) -> Unit,
        action: BrowserAction,
    ) {
        next(action)
        if (action is TabListAction.SelectTabAction) {
            context.dispatch(LastAccessAction.UpdateLastAccessAction(action.tabId))
        }
    }
}
