package com.quavivan.browser.utils.state

import mozilla.components.lib.state.Reducer

/**
 * The reducer of a [SideEffectStore]: returns the next state; the side effects of type [E] go to
 * the store's sideEffectHandler.
 */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias SideEffectReducer<S, A, E> = Reducer<S, A>
