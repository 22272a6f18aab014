// Stand-in for Mozilla Android Components lib-state (mozilla.components.lib.state.ext): a store's state read from Compose.
package mozilla.components.lib.state.ext

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import mozilla.components.lib.state.Action
import mozilla.components.lib.state.Store

// [map] of the store's state, kept current while in composition (recomposing when it changes).
@Composable
fun <S : mozilla.components.lib.state.State, A : Action, R> Store<S, A>.observeAsComposableState(
    map: (S) -> R,
): State<R?> {
    val state = remember(this) { mutableStateOf<R?>(map(this.state)) }
    DisposableEffect(this) {
        val subscription = observeManually { state.value = map(it) }
        onDispose { subscription.unsubscribe() }
    }
    return state
}
