package pelbevel

import app.chat.model.ErrorMessage
import app.chat.stream.StreamException
import app.chat.util.ChatUtils
import app.diagnostics.Diagnostics
import app.helpers.AppUtils
import app.logging.FailureType
import app.logging.LogScope
import app.threads.ThreadsUpdate
import chat.result.ApiError
import chat.result.ApiFailure
import chat.result.ClientError
import chat.result.ConnectionStatus
import chat.result.ErrorKind
import chat.result.ExpectedError
import chat.result.NetworkLostState
import chat.result.ServerError
import chat.result.UnhandledStatusError
import chat.result.UnknownError
import com.launchdarkly.sdk.android.L
import io.ktor.client.request.setBody
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

internal class UpdateThreadsRequest(
    private val session: ApiSession,
    private val request: ThreadsUpdate
) {
    /**
     * Sends the threads update and turns every failure into an ApiFailure instead of letting it
     * propagate; the success handler ignores the body.
     */
    suspend fun run(scope: CoroutineScope): ConnectionStatus {
        val showErrors = true
        val state = CallState("updateThreads") { session.errorMessages }
        return try {
            state.handleResponse(
                L.I(session.client) { setBody(request) }
            ) { }
        } catch (_: CancellationException) {
            // Must stay ahead of the Exception catch, since CancellationException is an Exception;
            // cancellation becomes an expected error and is not rethrown.
            ApiFailure(ExpectedError("API request was cancelled"))
        } catch (ex: StreamException) {
            // The stream exception text may carry the HTTP status code of the failed request
            val match = ApiSession.statusCodeRegex.find(ex.toString())
            // A status code found in the message wins over the classifier; isNetworkLost is true
            // only on the NETWORK_LOST branch.
            val (error: ApiError, statusCode: Int?, isNetworkLost: Boolean) = if (match != null) {
                val status = HttpStatusCode.fromValue(match.groupValues[1].toInt())
                val code = status.value
                // Example: 404 gives ClientError, 503 gives ServerError, and a code outside
                // 400..599 such as 302 gives UnhandledStatusError.
                val statusError: ApiError = if (code in 400..499) {
                    ClientError(status)
                } else if (code in 500..599) {
                    ServerError(status)
                } else {
                    UnhandledStatusError(status)
                }
                Triple(statusError, code, false)
            } else {
                // The when covers null and NETWORK_LOST; an unclassified failure is reported by
                // its root cause.
                when (state.classifier.classifyStream(ex)) {
                    null -> Triple(UnknownError(ChatUtils.rootCause(ex)), null, false)
                    ErrorKind.NETWORK_LOST -> Triple(NetworkLostState, null, true)
                }
            }
            val errors = state.errors
            // Nothing is recorded when state.errors is null.
            if (errors != null && (showErrors || !error.isSilent())) {
                errors.add(ErrorMessage(error.userMessage(), true))
            }
            // Status and network flag go into the log text to tell HTTP failures from lost
            // connections.
            AppUtils.logFailure(
                Diagnostics.logger(), LogScope, false, "PelbeVelImpl", "updateThreads", ex, null,
                FailureType.SSERequestFailure,
                { "updateThreads: stream failed (status=$statusCode, networkLost=$isNetworkLost)" },
                { error.toString() }
            )
            // Runs after the message and log, so the failure is recorded before the session
            // reacts.
            if (error is ClientError && error.isUnauthorized()) {
                session.handleUnauthorized()
            }
            ApiFailure(error)
        } catch (ex: Exception) {
            // Stays NetworkLostState unless the classifier returns null, so NETWORK_LOST keeps
            // this default.
            var error: ApiError = NetworkLostState
            when (state.classifier.classify(ex)) {
                null -> {
                    AppUtils.logFailure(
                        Diagnostics.logger(), LogScope, false, "PelbeVelImpl", "updateThreads", ex, null,
                        FailureType.NetworkRequestFailure,
                        { "updateThreads: request failed" },
                        { "unknown" }
                    )
                    error = UnknownError(ex)
                }
                ErrorKind.NETWORK_LOST -> AppUtils.logFailure(
                    Diagnostics.logger(), LogScope, false, "PelbeVelImpl", "updateThreads", ex, null,
                    FailureType.NetworkRequestFailure,
                    { "updateThreads: network unavailable" },
                    { "network" }
                )
            }
            if (error is ClientError && error.isUnauthorized()) {
                session.handleUnauthorized()
            }
            ApiFailure(error)
        }
    }
}
