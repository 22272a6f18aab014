/*
 * Wraps a Throwable that fits no other error category; the user sees one fixed retryable message,
 * and the log line reports either an SSE failure or an unknown exception.
 */
package chat.result

data class UnknownError(
    val ex: Throwable,
) : NetworkErrorState {
    override fun getMessage(): String =
        "🤖 We’re dealing with some technical difficulties right now – sorry about that. The team is looking into this issue. Please try again."
    override fun isRetryable(): Boolean = true
    override fun isDismissable() = false
    override fun isError() = false

    override fun getLogMessage(isSSE: Boolean): String =
        if (isSSE) {
            "Showing technical difficulties message due to SSE failure"
        } else {
            "Encountered an unknown exception"
        }
}
