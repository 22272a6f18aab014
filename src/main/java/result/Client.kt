/*
 * Turns a client-side HTTP status into user text, retry and dismiss flags and a log line.
 * Forbidden and ChatTooLong get their own messages while every other code shares a generic one,
 * and only InvalidAppRequest and Unauthorized count as retryable.
 */
package chat.result

import app.net.http.HttpStatus
import io.ktor.http.HttpStatusCode

data class ClientError(
    val statusCode: HttpStatusCode,
) : NetworkErrorState {
    val isUnauthorized: Boolean
        get() = statusCode == HttpStatus.Unauthorized

    override fun getMessage(): String =
        when (statusCode) {
            HttpStatus.Forbidden -> {
                "🚫 We're dealing with some technical difficulties right now - sorry about that. The team is looking into this issue. Please try again."
            }

            HttpStatus.ChatTooLong -> {
                "The maximum chat length has been reached – sorry about that. Please start a new chat to continue."
            }

            else -> {
                "❗ We're dealing with some technical difficulties right now - sorry about that. The team is looking into this issue. Please try again."
            }
        }
    /**
     * Example: a ChatTooLong status is not retryable, so the user is asked to start a new chat
     * rather than try again.
     */
    override fun isRetryable(): Boolean = statusCode == HttpStatus.InvalidAppRequest || isUnauthorized

    override fun isDismissable() = false
    override fun isError() = false

    /**
     * Codes outside these five cases are logged as unhandled, followed by the status code itself.
     */
    override fun getLogMessage(isSSE: Boolean): String =
        "${if (isSSE) "Showing SSE error message" else "API call failed"}: " +
            when (statusCode) {
                HttpStatus.InvalidAppRequest -> "invalid app request"
                HttpStatus.Unauthorized -> "unauthorized"
                HttpStatus.Forbidden -> "forbidden"
                HttpStatus.ChatTooLong -> "chat exceeded max length"
                HttpStatus.UnsupportedFileType -> "unsupported file type"
                else -> "unhandled status code $statusCode"
            }
}
