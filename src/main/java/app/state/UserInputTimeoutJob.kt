/*
 * Runs TimeoutBlock(timeoutMs) through mutex.e at UserInput priority.
 */
package app.state

import t.n0_2

suspend fun UserInputManager.userInputTimeoutJob(
    timeoutMs: Long
) {
    mutex.e(
        priority = n0_2.UserInput,
        block = TimeoutBlock(timeoutMs)
    )
}
