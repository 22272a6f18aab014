/*
 * Sends an authenticated PATCH that updates chat threads and returns a ConnectionStatus. On
 * success the StreamingRequestHandler's result is returned. A cancellation becomes an
 * ExpectedError failure, and other exceptions are classified into a NetworkErrorState and wrapped
 * in ApiFailure. Stream failures are also logged and added to the handler's error list when it has
 * one.
 */
package pelbevel

import app.chat.model.ErrorMessage
import app.logging.ErrorCode
import io.ktor.client.plugins.ResponseException
import app.chat.threads.UpdateThreadsRequest as ThreadsUpdate
import chat.result.ApiFailure
import chat.result.ClientError
import chat.result.ConnectionStatus
import chat.result.NetworkErrorState
import chat.result.ErrorKind
import chat.result.ExpectedError
import chat.result.NetworkLostState
import chat.result.ServerError
import chat.result.UnhandledStatusError
import chat.result.UnknownError
import app.chat.stream.AuthRequests
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

internal class UpdateThreadsRequest(
    private val session: ApiClient,
    private val request: ThreadsUpdate
) {
    suspend fun run(scope: CoroutineScope): ConnectionStatus {
        val showErrors = true
        // The handler is named for this call and holds the errorMessages list that the
        // ResponseException branch appends to.
        val state = StreamingRequestHandler("updateThreads", session)
        return try {
            // ChatRequestFunction writes the body inside the PATCH builder, and the empty trailing
            // lambda does nothing with the response.
            state.executeRequest(
                AuthRequests.patch(session.sessionConfig) { ChatRequestFunction(6, request).invoke(this) }
            ) { }
        } catch (_: CancellationException) {
            // CancellationException is an Exception, so this branch must come before the generic
            // one; a cancellation is returned as a failure rather than rethrown.
            ApiFailure(ExpectedError("API request was cancelled"))
        } catch (ex: ResponseException) {
            // The stream exception text may carry the HTTP status code of the failed request
            val match = ApiClient.statusCodeRegex.find(ex.toString())
            val (error: NetworkErrorState, statusCode: Int?, isNetworkLost: Boolean) = if (match != null) {
                // The first regex group is read as the status number: 404 gives
                // HttpStatusCode.NotFound and goes to ClientError, 503 goes to ServerError, and
                // 302 goes to UnhandledStatusError.
                val status = HttpStatusCode.fromValue(match.groupValues[1].toInt())
                val code = status.value
                val statusError: NetworkErrorState = if (code in 400..499) {
                    ClientError(status)
                } else if (code in 500..599) {
                    ServerError(status)
                } else {
                    UnhandledStatusError(status)
                }
                Triple(statusError, code, false)
            } else {
                // The when covers null and NetworkConnectionLost; an unclassified failure is reported by
                // its root cause.
                when (NetworkErrorMapper.toSseErrorKindOrNull(ex)) {
                    null -> Triple(UnknownError(ex.rootCause()), null, false)
                    ErrorKind.NetworkConnectionLost -> Triple(NetworkLostState.INSTANCE, null, true)
                }
            }
            val errors = state.errorMessages
            // The list may be null, and then the failure is only logged.
            if (errors != null && (showErrors || !error.isDismissable)) {
                errors.add(ErrorMessage(error.message, true))
            }
            logApiFailure("updateThreads", ex, ErrorCode.SSERequestFailure) {
                "updateThreads: stream failed (status=$statusCode, networkLost=$isNetworkLost): $error"
            }
            // Only an unauthorized ClientError notifies the session; server, lost-network and
            // unknown errors just return the failure.
            if (error is ClientError && error.isUnauthorized) {
                session.onUnauthorized()
            }
            ApiFailure(error)
        } catch (ex: Exception) {
            // Stays NetworkLostState unless the classifier returns null, so NetworkConnectionLost keeps
            // this default.
            var error: NetworkErrorState = NetworkLostState.INSTANCE
            // An exception the mapper does not recognize is logged as a request failure and
            // reported as an UnknownError that wraps the exception itself, not its root cause.
            when (NetworkErrorMapper.toNetworkErrorOrNull(ex)) {
                null -> {
                    logApiFailure("updateThreads", ex, ErrorCode.NetworkRequestFailure) { "updateThreads: request failed" }
                    error = UnknownError(ex)
                }
                ErrorKind.NetworkConnectionLost -> logApiFailure("updateThreads", ex, ErrorCode.NetworkRequestFailure) {
                    "updateThreads: network unavailable"
                }
            }
            if (error is ClientError && error.isUnauthorized) {
                session.onUnauthorized()
            }
            ApiFailure(error)
        }
    }
}
