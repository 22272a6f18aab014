package com.quavivan.browser.ext

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * [DefaultLifecycleObserver] that removes itself from the owner's lifecycle when its
 * [Lifecycle.Event.ON_DESTROY] event fires.
 */
class OwnerDestroyedObserver : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Detaching on destroy stops further callbacks from this owner to this observer.
        owner.lifecycle.removeObserver(this)
    }
}
