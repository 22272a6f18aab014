package app.chat.flow

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.animateScrollFraction(
    scrollFraction: Float,
    animator: EntryAnimator,
    targetEntry: BackStackEntry,
) {
    // Seek while the fraction is still positive; once it reaches zero, settle on the target entry.
    if (scrollFraction > 0f) {
        animator.animateTo(scrollFraction, animator.currentEntry.value)
    }
    // Snap only when a config exists and the animator is not already on the target, so repeated
    // zero frames do not snap again.
    if (scrollFraction == 0f) {
        val config = animator.config
        if (config != null &&
            (animator.targetEntry.value != targetEntry || animator.currentEntry.value != targetEntry)
        ) {
            animator.scope.runInScope {
                animator.snapToEntry(targetEntry, config)
            }
        }
    }
}
