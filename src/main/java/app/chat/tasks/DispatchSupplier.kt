package app.chat.tasks

import com.quavivan.chat.AuthActivity

/**
 * Lazily computes a value from [target]; [kind] selects which computation runs.
 */
class DispatchSupplier(val kind: Int, val target: Any?) : () -> Any? {

    /**
     * kind must match the runtime type of target. A mismatch throws ClassCastException here, on
     * invoke, never at construction.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val target = this.target
        // Kinds 0 and 3 only build log message strings. The work of formatting is deferred
        // until invoke is called.
        return when (kind) {
            // The array is converted to a list so its elements are printed, not its identity.
            0 -> "Requesting permissions " + (target as Array<String>).toList().toString()
            // Kind 3 and, the other kinds being cut (see the README), any other value.
            else -> "AuthActivity onCreate action: ${(target as AuthActivity).intent.action}"
        }
    }
}
