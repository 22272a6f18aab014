/*
 * Times one press from down to release and, if it lasted long enough, turns tapping on and
 * launches a coroutine that later turns it off and zeroes the tap count; state is shared through
 * Ref holders.
 */
package com.quavivan.chat.ui.utils

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock

// A press held longer than initialPressDurationMs activates tapping; it resets after resetMs.
internal suspend fun PressGestureScope.handleSecretTap(
    offset: Offset,
    initialPressDurationMs: Long,
    tappingActive: Ref.BooleanRef,
    job: Ref.ObjectRef<Job?>,
    scope: CoroutineScope,
    resetMs: Long,
    tapCount: Ref.IntRef,
) {
    val pressStartMark = Clock.System.now().toEpochMilliseconds()
    awaitRelease()
    val currentMark = Clock.System.now().toEpochMilliseconds()
    // Strictly greater: a press lasting exactly initialPressDurationMs does not activate.
    if (currentMark - pressStartMark > initialPressDurationMs) {
        tappingActive.element = true
        // Cancelling any pending reset restarts the full resetMs window from this press.
        job.element?.cancel()
        job.element = null

        job.element = scope.launch {
            delay(resetMs)
            tappingActive.element = false
            tapCount.element = 0
        }
    }
}
