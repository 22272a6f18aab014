package app.state

import kotlinx.coroutines.delay
import t.n0_2

suspend fun UserInputManager.userInputReleaseJob(
    releaseMs: Long
) {
    // Holds the mutex at UserInput priority for releaseMs, then releases it.
    mutex.e(
        priority = n0_2.UserInput,
        block = { delay(releaseMs) }
    )
}
