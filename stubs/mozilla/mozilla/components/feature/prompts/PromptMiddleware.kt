// Stand-in for Mozilla Android Components feature-prompts (mozilla.components.feature.prompts): the prompt middleware; prompts come from the engine (a renderer here), so it passes every action on.
package mozilla.components.feature.prompts

import mozilla.components.browser.state.action.BrowserAction
import mozilla.components.browser.state.state.BrowserState
import mozilla.components.lib.state.Middleware
import mozilla.components.lib.state.MiddlewareContext

class PromptMiddleware() : Middleware<BrowserState, BrowserAction> {
    override fun invoke(
        context: MiddlewareContext<BrowserState, BrowserAction>,
        next: (BrowserAction) -> Unit,
        action: BrowserAction,
    ) {
        next(action)
    }
}
