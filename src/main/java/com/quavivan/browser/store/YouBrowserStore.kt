/*
 * Store that wires YouBrowserReducer in with no middleware and reduces dispatched actions on a
 * thread named with the YouBrowserStore prefix.
 */
package com.quavivan.browser.store

import mozilla.components.lib.state.Store

class YouBrowserStore(
    initialState: YouBrowserState,
) : Store<YouBrowserState, YouBrowserAction>(
    initialState = initialState,
    reducer = YouBrowserReducer::reduce,
    middleware = emptyList(),
    threadNamePrefix = "YouBrowserStore",
)
