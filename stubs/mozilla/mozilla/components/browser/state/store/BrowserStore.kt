// Stand-in for Mozilla Android Components browser-state (mozilla.components.browser.state.store).
package mozilla.components.browser.state.store

import mozilla.components.browser.state.action.BrowserAction
import mozilla.components.browser.state.action.ContentAction
import mozilla.components.browser.state.action.EngineAction
import mozilla.components.browser.state.action.LastAccessAction
import mozilla.components.browser.state.action.TabListAction
import mozilla.components.browser.state.action.SearchAction
import mozilla.components.browser.state.action.TabGroupAction
import mozilla.components.browser.state.state.BrowserState
import mozilla.components.lib.state.Middleware
import mozilla.components.lib.state.Store

/**
 * The browser's store. Search, tab-list, engine, last-access, tab-group and content actions reduce the state; other actions keep it;
 * middleware still sees every action.
 */
class BrowserStore(
    initialState: BrowserState = BrowserState(),
    middleware: List<Middleware<BrowserState, BrowserAction>> = emptyList(),
) : Store<BrowserState, BrowserAction>(
    initialState,
    { state, action ->
        when (action) {
            is SearchAction -> action.reduce(state)
            is TabListAction -> action.reduce(state)
            is EngineAction -> action.reduce(state)
            is LastAccessAction -> action.reduce(state)
            is TabGroupAction -> action.reduce(state)
            is ContentAction -> action.reduce(state)
            else -> state
        }
    },
    middleware,
    "BrowserStore",
)
