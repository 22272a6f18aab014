/*
 * Callback that resumes a suspended coroutine with an activity result: id 0 reads a permission map
 * and resumes with a Boolean, and any other id resumes with Unit.
 */
package app.chat.tasks

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class PermissionCallback(
    private val continuation: CancellableContinuation<Any>,
    private val id: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (id) {
            0 -> {
                val result = p1 as Map<String, Boolean>
                // Resumes with whether the microphone permission was granted
                if (continuation.isActive) {
                    val granted = result["android.permission.RECORD_AUDIO"]
                    // A missing RECORD_AUDIO key resumes with false.
                    continuation.resume(granted ?: false)
                }
            }
            else -> {
                continuation.resume(Unit)
            }
        }
    }
}
