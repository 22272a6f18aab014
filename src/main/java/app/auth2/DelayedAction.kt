/*
 * Runs the given callback once after a 300 millisecond suspending delay.
 */
package app.auth2

import kotlinx.coroutines.delay

internal suspend fun DelayedAction(javaClass: () -> Unit) {
    delay(300)
    javaClass()
}
