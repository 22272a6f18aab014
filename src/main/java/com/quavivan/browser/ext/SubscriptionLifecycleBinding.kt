/*
 * Declares a lifecycle observer, generic over state, action and a third type, whose start, stop
 * and destroy callbacks have empty bodies, so adding it to a lifecycle changes nothing.
 */
package com.quavivan.browser.ext

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import mozilla.components.lib.state.Action
import mozilla.components.lib.state.State

/**
 * [DefaultLifecycleObserver] that binds a store subscription to a [LifecycleOwner]'s lifecycle.
 */
class SubscriptionLifecycleBinding<S : State, A : Action, E> : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }
}
