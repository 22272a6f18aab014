/*
 * Describes a server-side HTTP failure with one fixed user message, retryable and dismissable, and
 * a log line whose prefix depends on whether the failure came over SSE.
 */
package chat.result

import io.ktor.http.HttpStatusCode

data class ServerError(val statusCode: HttpStatusCode) : NetworkErrorState {
    override fun getMessage(): String = "⚠️ We're dealing with some technical difficulties right now - sorry about that. The team is looking into this issue. Please try again."
    override fun isRetryable(): Boolean = true
    override fun isDismissable() = true
    override fun isError() = false

    override fun getLogMessage(isSSE: Boolean): String =
        "${if (isSSE) "Showing SSE error message" else "API call failed"}: server error"
}
