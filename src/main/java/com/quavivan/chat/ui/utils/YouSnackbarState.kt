package com.quavivan.chat.ui.utils

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.ui.model.YouSnackbarContent
import app.ui.model.YouSnackbarData

/** A state holder for displaying [YouSnackbar] instances. */
class YouSnackbarState {
    private val mutex = Mutex()

    private val currentYouSnackbarDataState: MutableState<YouSnackbarData?> = mutableStateOf(null)
    public val currentYouSnackbarData: YouSnackbarData? by currentYouSnackbarDataState

    private fun setCurrentYouSnackbarData(data: YouSnackbarData?) {
        currentYouSnackbarDataState.value = data
    }

    /**
     * Shows a snackbar with a message and duration.
     * If another snackbar is currently showing, this suspend function will wait for it to be
     * dismissed before showing the new one (FIFO queue).
     * After [durationMs] has passed, the snackbar will be dismissed automatically.
     *
     * @param content The data to display in the snackbar.
     * @param durationMs The duration in milliseconds for which the snackbar will be shown.
     */
    suspend fun showSnackbar(
        content: YouSnackbarContent,
        durationMs: Long = DEFAULT_SNACKBAR_DURATION_MS,
    ) {
        // The mutex lets only one call show a snackbar at a time; later callers suspend here until
        // the current one is cleared.
        mutex.withLock {
            try {
                // LAZY means the delay only starts when join runs below. The job has its own
                // scope, so dismiss cancels only this timer.
                val delayJob = CoroutineScope(Dispatchers.IO).launch(start = CoroutineStart.LAZY) {
                    delay(durationMs)
                }

                setCurrentYouSnackbarData(
                    YouSnackbarData(
                        content = content,
                        onDismiss = { delayJob.cancel() }
                    )
                )

                // Returns after durationMs, or sooner when dismiss cancels the timer.
                delayJob.join()
            } catch (_: CancellationException) {
                // Dismissed early; the snackbar is cleared below.
            } finally {
                // Runs on every exit, including cancellation of the caller, so the snackbar never
                // outlives its call.
                setCurrentYouSnackbarData(null)
            }
        }
    }

    companion object {
        // Default duration for the snackbar display in milliseconds.
        private const val DEFAULT_SNACKBAR_DURATION_MS = 3000L
    }
}
