package result

import app.net.http.HttpStatus

data class Server(val statusCode: HttpStatus) : NetworkErrorState {
    override val message: String = "⚠️ We're dealing with some technical difficulties right now - sorry about that. The team is looking into this issue. Please try again."
    /**
     * Every server status is retryable and dismissable, and the log text omits the status code.
     */
    override val isRetryable: Boolean = true
    override val isDismissable = true
    override val isError = false

    override fun getLogMessage(isSSE: Boolean): String =
        "${if (isSSE) "Showing SSE error message" else "API call failed"}: server error"
}
