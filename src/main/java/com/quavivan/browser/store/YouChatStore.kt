/*
 * Chat store that starts from a default YouChatState, takes its reducer from the caller, and
 * discards every side effect through an empty handler.
 */
package com.quavivan.browser.store

import com.quavivan.browser.utils.state.SideEffectReducer
import com.quavivan.browser.utils.state.SideEffectStore

class YouChatStore(
    reducer: SideEffectReducer<YouChatState, YouChatAction, Any>,
) : SideEffectStore<YouChatState, YouChatAction, Any>(
    initialState = YouChatState(),
    reducer = reducer,
    sideEffectHandler = { _, _ -> },
    middlewares = emptyList(),
)
