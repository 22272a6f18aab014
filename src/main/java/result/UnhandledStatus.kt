package result

import app.net.http.HttpStatus

data class UnhandledStatus(val statusCode: HttpStatus) : NetworkErrorState {
    override val message =
        "❗❗ We're dealing with some technical difficulties right now - sorry about that. The team is looking into this issue. Please try again."
    override val isRetryable = true
    override val isDismissable = false
    override val isError = false

    /**
     * Unlike Server, the status code goes into the log text; retryable but not dismissable.
     */
    override fun getLogMessage(isSSE: Boolean) =
        "${if (isSSE) "Showing SSE error message" else "API call failed"}: unhandled status code $statusCode"
}
