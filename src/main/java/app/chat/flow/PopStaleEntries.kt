/*
 * Runs a back gesture driven by this flow. With two or more entries, it resets progress and marks
 * the top two entries as transitioning. It then collects the flow into a BackProgressCollector and
 * pops the top entry once collection completes. Cancellation during collecting or popping only
 * clears the dismissing flag.
 */
package app.chat.flow

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow

internal suspend fun Flow<*>.popStaleEntries(
    navigator: Navigator,
    backStack: MutableState<List<BackStackEntry>>,
    progress: MutableFloatState,
    dismissing: MutableState<Boolean>,
) {
    var transitioningEntry: BackStackEntry? = null
    if (backStack.value.size > 1) {
        progress.floatValue = 0f
        transitioningEntry = backStack.value.lastOrNull()!!
        navigator.markTransitioning(transitioningEntry)
        navigator.markTransitioning(backStack.value[backStack.value.size - 2])
    }
    try {
        collect(BackProgressCollector(backStack, dismissing, progress))
        try {
            if (backStack.value.size > 1) {
                dismissing.value = false
                // The value is non-null only if the stack had two or more entries before
                // collecting.
                navigator.popBackStack(transitioningEntry!!, false)
            }
        } catch (_: CancellationException) {
            if (backStack.value.size > 1) {
                dismissing.value = false
            }
        }
    } catch (_: CancellationException) {
        if (backStack.value.size > 1) {
            dismissing.value = false
        }
    }
}
