// Stand-in for Mozilla Android Components support-base (mozilla.components.support.base.feature): holds a feature for as long as its view is attached and its owner lives.
package mozilla.components.support.base.feature

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

// Holds a feature bound to a view and a lifecycle owner: set() observes the owner's lifecycle
// with the feature (start/stop) and drops the feature when the view detaches or the owner is
// destroyed.
class ViewBoundFeatureWrapper<T : LifecycleAwareFeature>() {
    private var feature: T? = null
    private var owner: LifecycleOwner? = null
    private var view: View? = null
    private var ownerObserver: DefaultLifecycleObserver? = null
    private var viewObserver: View.OnAttachStateChangeListener? = null

    constructor(feature: T, owner: LifecycleOwner, view: View) : this() {
        set(feature, owner, view)
    }

    @Synchronized
    fun set(feature: T, owner: LifecycleOwner, view: View) {
        if (this.feature != null) clear()
        this.feature = feature
        this.owner = owner
        this.view = view
        ownerObserver = object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                clear()
            }
        }.also { owner.lifecycle.addObserver(it) }
        viewObserver = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = Unit
            override fun onViewDetachedFromWindow(v: View) {
                clear()
            }
        }.also { view.addOnAttachStateChangeListener(it) }
        owner.lifecycle.addObserver(feature)
    }

    @Synchronized
    fun get(): T? = feature

    // Runs block with the feature, if one is set.
    @Synchronized
    fun withFeature(block: (T) -> Unit) {
        feature?.let(block)
    }

    @Synchronized
    fun clear() {
        val feature = feature ?: return
        owner?.lifecycle?.let { lifecycle ->
            lifecycle.removeObserver(feature)
            ownerObserver?.let { lifecycle.removeObserver(it) }
        }
        viewObserver?.let { view?.removeOnAttachStateChangeListener(it) }
        feature.stop()
        this.feature = null
        owner = null
        view = null
        ownerObserver = null
        viewObserver = null
    }
}
