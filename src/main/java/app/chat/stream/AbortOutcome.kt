/*
 * Abort case of AuthOutcome carrying an AbortError; two instances are equal exactly when their
 * errors are equal.
 */
package app.chat.stream

import chat.result.AbortError

internal class AbortOutcome(val abort: AbortError) : AuthOutcome {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AbortOutcome) return false
        if (abort != other.abort) return false
        return true
    }

    override fun hashCode(): Int {
        // A constant hash keeps equal instances hashing alike.
        return 1701478935
    }

    override fun toString(): String {
        return "Abort(abort=" + abort + ")"
    }
}
