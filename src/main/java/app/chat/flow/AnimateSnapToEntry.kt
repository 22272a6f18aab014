/*
 * Moves the navigator to a target entry. If that entry is not already its target, the code builds
 * a snapshot with an opaque exit and animates it. Otherwise the remaining fraction is tweened to
 * zero, and each frame goes through animateScrollFraction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.chat.flow

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.animateSnapToEntry(
    navigator: EntryAnimator,
    targetEntry: BackStackEntry,
    transition: TransitionState,
) {
    if (navigator.targetEntry.value != targetEntry) {
        val config = navigator.config
        if (config != null) {
            navigator.scope.runInScope {
                val populatedSnapshot = navigator.populateEntrySnapshot(
                    exit = AnimatableSnapshot(1f, config.alpha),
                    target = targetEntry,
                )
                navigator.animate(populatedSnapshot)
            }
        }
    } else {
        // Nanoseconds to milliseconds.
        val duration = transition.duration.value / 1_000_000
        val fraction = navigator.fraction
        val progress = fraction.floatValue
        // The tween's length scales with the remaining fraction. For example, at 0.4 with a 300 ms
        // transition, the tween runs 120 ms.
        animate(
            initialValue = progress,
            targetValue = 0f,
            animationSpec = tween(
                durationMillis = (fraction.floatValue * duration).toInt(),
            ),
        ) { value, _ ->
            launch { animateScrollFraction(value, navigator, targetEntry) }
        }
    }
}
