package result

/**
 * Class representing an expected error in an API request/SSE connection
 */
data class Expected(
    val msg: String,
) : NetworkErrorState {
    /**
     * msg is kept but never shown: message is empty and the log text is fixed.
     */
    override val message: String = ""
    override val isRetryable: Boolean = false
    override val isDismissable = false
    override val isError = false

    override fun getLogMessage(isSSE: Boolean): String = "Expected failure occurred"
}
