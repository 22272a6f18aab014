// Stand-in for Mozilla Android Components support-base (mozilla.components.support.base.feature): a feature started and stopped with a lifecycle.
package mozilla.components.support.base.feature

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

// A feature that works between start() and stop(); observing a lifecycle, it starts with
// onStart and stops with onStop.
interface LifecycleAwareFeature : DefaultLifecycleObserver {
    fun start()

    fun stop()

    override fun onStart(owner: LifecycleOwner) {
        start()
    }

    override fun onStop(owner: LifecycleOwner) {
        stop()
    }
}
