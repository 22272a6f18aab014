package chat.result

/**
 * Class representing an expected abort of an API request/SSE connection.
 */
data class AbortError(
    val cause: AbortCause = AbortCause.MISSING_TOKENS,
) : NetworkErrorState {
    override fun getMessage(): String = ""
    override fun isRetryable(): Boolean = false
    override fun isDismissable() = false
    override fun isError() = false

    /**
     * The when must cover every AbortCause, so a new cause needs a log message here; isSSE is
     * ignored.
     */
    override fun getLogMessage(isSSE: Boolean): String =
        when (cause) {
            AbortCause.MISSING_TOKENS -> "API call aborted: expected authenticated user but no tokens were found"
        }
}

/** Why an API call was aborted before it was sent. */
enum class AbortCause {
    MISSING_TOKENS,
}
