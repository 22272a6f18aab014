package app.diagnostics

class DebugLogMessage(
    val msg: LogMessage,
    val ex: Throwable?
) {
    /** The line the debug log viewer shows: tag and message, then the exception's stack trace if any. */
    val displayString: String
        get() = "${msg.tag}: ${msg.msg}" + (ex?.let { "\n" + it.stackTraceToString() } ?: "")

    /**
     * Two messages are equal only when both msg and ex are equal; two null exceptions count as
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DebugLogMessage) return false
        if (ex != other.ex) return false
        if (msg != other.msg) return false

        return true
    }

    override fun hashCode(): Int {
        // A null ex adds 0, which keeps the hash consistent with equals.
        var result = ex?.hashCode() ?: 0
        result = 31 * result + msg.hashCode()
        return result
    }

    override fun toString(): String {
        return "DebugLogMessage(ex=$ex, msg=$msg)"
    }
}
