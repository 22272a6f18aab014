// Stand-in for Mozilla Android Components lib-state (mozilla.components.lib.state.ext): a store's states as a flow, collected in a scope or by an observer.
package mozilla.components.lib.state.ext

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import mozilla.components.lib.state.Action
import mozilla.components.lib.state.State
import mozilla.components.lib.state.Store

// The current state and every new one; with an owner the flow ends when the owner is destroyed.
fun <S : State, A : Action> Store<S, A>.flow(owner: LifecycleOwner? = null): Flow<S> = callbackFlow {
    val subscription = observeManually { trySend(it) }
    val observer = owner?.let {
        object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                close()
            }
        }.also { o -> it.lifecycle.addObserver(o) }
    }
    awaitClose {
        subscription.unsubscribe()
        observer?.let { owner?.lifecycle?.removeObserver(it) }
    }
}

// Runs block with flow(owner) in a new main-thread scope, returned so the caller can cancel it;
// with an owner the scope is cancelled when the owner is destroyed.
fun <S : State, A : Action> Store<S, A>.flowScoped(
    owner: LifecycleOwner? = null,
    block: suspend (Flow<S>) -> Unit,
): CoroutineScope = MainScope().apply {
    launch { block(flow(owner)) }
    owner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            cancel()
        }
    })
}

// Calls observer with every state until the owner is destroyed.
fun <S : State, A : Action> Store<S, A>.observe(owner: LifecycleOwner, observer: (S) -> Unit) {
    val subscription = observeManually(observer)
    owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            subscription.unsubscribe()
        }
    })
}
