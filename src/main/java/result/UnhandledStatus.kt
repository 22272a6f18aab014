/*
 * Describes a response status that no other error type covers, with a fixed retryable,
 * non-dismissable message.
 */
package chat.result

import io.ktor.http.HttpStatusCode

data class UnhandledStatusError(val statusCode: HttpStatusCode) : NetworkErrorState {
    override fun getMessage() =
        "❗❗ We're dealing with some technical difficulties right now - sorry about that. The team is looking into this issue. Please try again."
    override fun isRetryable() = true
    override fun isDismissable() = false
    override fun isError() = false

    /**
     * Example: over SSE this logs "Showing SSE error message: unhandled status code " followed by
     * the code's string form.
     */
    override fun getLogMessage(isSSE: Boolean) =
        "${if (isSSE) "Showing SSE error message" else "API call failed"}: unhandled status code $statusCode"
}
