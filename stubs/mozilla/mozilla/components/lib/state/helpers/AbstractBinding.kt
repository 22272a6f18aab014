// Stand-in for Mozilla Android Components lib-state (mozilla.components.lib.state.helpers): a feature that reacts to a store's states while started.
package mozilla.components.lib.state.helpers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import mozilla.components.lib.state.Action
import mozilla.components.lib.state.State
import mozilla.components.lib.state.Store
import mozilla.components.lib.state.ext.flowScoped
import mozilla.components.support.base.feature.LifecycleAwareFeature

// Between start() and stop(), onState collects the store's states.
abstract class AbstractBinding<in S : State>(
    private val store: Store<S, out Action>,
) : LifecycleAwareFeature {
    private var scope: CoroutineScope? = null

    override fun start() {
        @Suppress("UNCHECKED_CAST")
        scope = (store as Store<S, Action>).flowScoped { flow -> onState(flow) }
    }

    override fun stop() {
        scope?.cancel()
        scope = null
    }

    abstract suspend fun onState(flow: Flow<S>)
}
