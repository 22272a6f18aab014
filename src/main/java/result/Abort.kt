package result

/**
 * Class representing an expected abort of an API request/SSE connection.
 */
data class Abort(
    val cause: AbortCause,
) : NetworkErrorState {
    override val message: String = ""
    override val isRetryable: Boolean = false
    override val isDismissable = false
    override val isError = false

    /**
     * The when must cover every AbortCause, so a new cause needs a log message here; isSSE is
     * ignored.
     */
    override fun getLogMessage(isSSE: Boolean): String =
        when (cause) {
            AbortCause.MISSING_TOKENS -> "API call aborted: expected authenticated user but no tokens were found"
        }
}
