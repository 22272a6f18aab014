package result

data class Unknown(
    val ex: Throwable,
) : NetworkErrorState {
    override val message: String =
        "🤖 We’re dealing with some technical difficulties right now – sorry about that. The team is looking into this issue. Please try again."
    override val isRetryable: Boolean = true
    override val isDismissable = false
    override val isError = false

    /**
     * The throwable ex appears in neither log message; isSSE only picks the wording.
     */
    override fun getLogMessage(isSSE: Boolean): String =
        if (isSSE) {
            "Showing technical difficulties message due to SSE failure"
        } else {
            "Encountered an unknown exception"
        }
}
