package chat.result

/**
 * Class representing an expected error in an API request/SSE connection
 */
data class ExpectedError(
    val msg: String,
) : NetworkErrorState {
    /**
     * msg is kept but never shown: message is empty and the log text is fixed.
     */
    override fun getMessage(): String = ""
    override fun isRetryable(): Boolean = false
    override fun isDismissable() = false
    override fun isError() = false

    override fun getLogMessage(isSSE: Boolean): String = "Expected failure occurred"
}
