package app.callbacks

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class SuspendableGate : b0.q_2 {
    var signaled = false
    var continuation: Continuation<Unit>? = null

    /**
     * Parks the caller in [continuation] unless [signaled] is set. A waiter
     * that was parked before is resumed once this one has been resumed.
     */
    suspend fun awaitSignal() {
        // Once signaled, this returns at once and leaves continuation untouched.
        if (signaled) return
        val previous = continuation
        // This overwrites continuation. The earlier waiter resumes only after this caller has
        // itself been resumed.
        suspendCoroutine<Unit> { continuation = it }
        previous?.resume(Unit)
    }
}
