/*
 * Fetches the subscription status over an authenticated request and turns thrown exceptions into
 * ApiFailure results instead of propagating them. A successful response is parsed by
 * fetchSubscriptionsContinuation through StreamingRequestHandler. HTTP errors are classified by
 * status code or network cause, added to the handler's error messages, logged, and may trigger
 * onUnauthorized. Other exceptions become either network-lost or unknown failures.
 */
package pelbevel

import app.logging.ErrorCode
import app.chat.stream.AuthRequests
import chat.result.ApiFailure
import chat.result.ConnectionStatus
import chat.result.ClientError
import chat.result.ErrorKind
import chat.result.ExpectedError
import chat.result.NetworkErrorState
import chat.result.NetworkLostState
import chat.result.ServerError
import chat.result.UnhandledStatusError
import chat.result.UnknownError
import io.ktor.client.plugins.ResponseException
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellationException
import app.chat.model.ErrorMessage

private suspend fun ApiClient.getSubscriptionStatusCall(): ConnectionStatus {
    val name = "getSubscriptionStatus"
    val call = StreamingRequestHandler(name, this)
    val reportExpected = true
    return try {
        val response = AuthRequests.get(sessionConfig, true) { ChatRequestFunction(3, this@getSubscriptionStatusCall).invoke(this) }

        call.executeRequest(response) { it.fetchSubscriptionsContinuation() }
    } catch (_: CancellationException) {
        // Cancellation is returned as an ExpectedError failure rather than rethrown, so the caller
        // always receives a result value.
        ApiFailure(ExpectedError("API request was cancelled"))
    } catch (e: ResponseException) {
        // The HTTP status code, if any, is only available in the exception text.
        val match = ApiClient.statusCodeRegex.find(e.toString())
        // The triple holds the error, the HTTP status when one was parsed, and whether the network
        // was lost.
        val (error, statusCode, expected) = if (match != null) {
            // Group 1 holds the status digits. For example, 401 gives ClientError, 503 gives
            // ServerError, and 302 gives UnhandledStatusError.
            val code = HttpStatusCode.fromValue(match.groupValues[1].toInt())
            val value = code.value
            val statusError: NetworkErrorState = if (value in 400..499) {
                ClientError(code)
            } else if (value in 500..599) {
                ServerError(code)
            } else {
                UnhandledStatusError(code)
            }
            Triple<NetworkErrorState, Int?, Boolean>(statusError, value, false)
        } else {
            // Without a status code, only a recognised connection loss maps to NetworkLostState;
            // any other cause becomes UnknownError of the root cause.
            when (NetworkErrorMapper.toSseErrorKindOrNull(e)) {
                ErrorKind.NetworkConnectionLost -> Triple<NetworkErrorState, Int?, Boolean>(NetworkLostState.INSTANCE, null, true)
                null -> Triple<NetworkErrorState, Int?, Boolean>(UnknownError(e.rootCause()), null, false)
            }
        }
        val errors = call.errorMessages
        // With reportExpected set to true, a message is added whenever the handler has an error
        // list, whether or not the error is dismissable.
        if (errors != null && (reportExpected || !error.isDismissable)) {
            errors.add(ErrorMessage(error.message, true))
        }
        logApiFailure(name, e, ErrorCode.SSERequestFailure) {
            "$name: stream failed (status=$statusCode, networkLost=$expected): ${error.getLogMessage(false)}"
        }
        // Only a ClientError whose isUnauthorized is true calls onUnauthorized before the failure
        // is returned.
        if (error is ClientError && error.isUnauthorized) {
            onUnauthorized()
        }
        ApiFailure(error)
    } catch (e: Exception) {
        // Starts as network lost and is replaced by UnknownError only when the mapper does not
        // recognise the exception.
        var error: NetworkErrorState = NetworkLostState.INSTANCE
        when (NetworkErrorMapper.toNetworkErrorOrNull(e)) {
            ErrorKind.NetworkConnectionLost -> logApiFailure(name, e, ErrorCode.NetworkRequestFailure) { "$name: network lost" }
            null -> {
                logApiFailure(name, e, ErrorCode.NetworkRequestFailure) { "$name failed" }
                error = UnknownError(e)
            }
        }
        if (error is ClientError && error.isUnauthorized) {
            onUnauthorized()
        }
        ApiFailure(error)
    }
}

/** The coroutine that fetches the subscription status through [api]; [handler] is not used. */
class GetSubscriptionStatusCall(private val api: ApiClient, private val handler: Any?) : suspend (CoroutineScope) -> ConnectionStatus {
    /**
     * The scope argument is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope): ConnectionStatus = api.getSubscriptionStatusCall()
}
