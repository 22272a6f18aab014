/*
 * Animates the animator toward the entry just below the top of the back stack, at the current
 * progress value. The stack needs at least two entries.
 */
package app.chat.flow

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.animateToEntry(
    animator: EntryAnimator,
    backStack: MutableState<List<BackStackEntry>>,
    progress: MutableFloatState,
) {
    val target = backStack.value[backStack.value.size - 2]
    animator.animateTo(progress.floatValue, target)
}
