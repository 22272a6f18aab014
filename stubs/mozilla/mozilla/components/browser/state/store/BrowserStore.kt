// Stand-in for Mozilla Android Components browser-state (mozilla.components.browser.state.store).
package mozilla.components.browser.state.store

import mozilla.components.browser.state.action.BrowserAction
import mozilla.components.browser.state.state.BrowserState
import mozilla.components.lib.state.Middleware
import mozilla.components.lib.state.Store

/**
 * The browser's store. No browser action is defined in this stand-in yet, so the reducer keeps
 * the state; middleware still sees every action.
 */
class BrowserStore(
    initialState: BrowserState = BrowserState(),
    middleware: List<Middleware<BrowserState, BrowserAction>> = emptyList(),
) : Store<BrowserState, BrowserAction>(initialState, { state, _ -> state }, middleware, "BrowserStore")
