// Stand-in for Mozilla Android Components browser-state (mozilla.components.browser.state.engine): the middleware that hands engine actions to the engine (a renderer here: it records them).
package mozilla.components.browser.state.engine

import mozilla.components.browser.state.action.BrowserAction
import mozilla.components.browser.state.action.EngineAction
import mozilla.components.browser.state.state.BrowserState
import mozilla.components.concept.engine.Engine
import mozilla.components.lib.state.Middleware
import mozilla.components.lib.state.MiddlewareContext

object EngineMiddleware {
    // The middleware list to put in front of the store's own.
    fun create(engine: Engine): List<Middleware<BrowserState, BrowserAction>> = listOf(EngineDelegateMiddleware(engine))

    // Every engine action seen, oldest first.
    class EngineDelegateMiddleware(val engine: Engine) : Middleware<BrowserState, BrowserAction> {
        val handled = mutableListOf<EngineAction>()

        override fun invoke(
            context: MiddlewareContext<BrowserState, BrowserAction>,
            next: (BrowserAction) -> Unit,
            action: BrowserAction,
        ) {
            if (action is EngineAction) synchronized(handled) { handled.add(action) }
            next(action)
        }
    }
}
