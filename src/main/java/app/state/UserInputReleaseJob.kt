package app.state

import t.n0_2

suspend fun UserInputManager.userInputReleaseJob(
    releaseMs: Long
) {
    // Suspends until mutex.e finishes this block at UserInput priority.
    mutex.e(
        priority = n0_2.UserInput,
        block = ImageRepository(releaseMs)
    )
}
