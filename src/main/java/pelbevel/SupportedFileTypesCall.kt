/*
 * Fetches the supported file types through an authenticated GET and turns every outcome into a
 * ConnectionStatus. A response is handed to StreamingRequestHandler.executeRequest, and any thrown
 * failure becomes an ApiFailure. SSE failures are sorted by the HTTP status parsed from the
 * exception text, other exceptions are sorted into network loss or unknown error, and unauthorized
 * client errors are passed to ApiClient.handleUnauthorized.
 */
package pelbevel

import app.chat.model.ErrorMessage
import app.logging.ErrorCode
import chat.result.ApiFailure
import chat.result.ConnectionStatus
import chat.result.ClientError
import chat.result.NetworkLostState
import chat.result.ExpectedError
import chat.result.ServerError
import chat.result.UnhandledStatusError
import chat.result.UnknownError
import app.chat.stream.AuthRequests
import io.ktor.client.plugins.sse.SSEClientException
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CancellationException

suspend fun SupportedFileTypesCall(client: ApiClient): ConnectionStatus {
    // The handler is built with the same operation name the logs use, and it owns the
    // errorMessages list that the SSE branch below appends to.
    val requestHandler = StreamingRequestHandler("getSupportedFileTypes", client)
    // Errors are reported to the user even when they are marked as silent
    val notifySilentErrors = true
    try {
        val response = AuthRequests.get(client.sessionConfig, false, false, EndpointConfig.FileUpload)
        return requestHandler.executeRequest(response) { it.serviceTypeLambda() }
    } catch (e: CancellationException) {
        // This catch must come before the generic Exception catch because CancellationException is
        // itself an Exception; a cancelled call returns an ExpectedError failure instead of
        // propagating.
        return ApiFailure(ExpectedError("API request was cancelled"))
    } catch (e: SSEClientException) {
        // The exception text carries the HTTP status code when the server answered with an error
        val statusMatch = ApiClient.statusCodeRegex.find(e.toString())
        // statusCode stays null whenever no status is found, and expectedError is true only when
        // NetworkErrorMapper recognises the exception as an SSE network failure.
        val (error, statusCode, expectedError) = if (statusMatch != null) {
            // Group 1 of the match is the numeric status. For example, 503 becomes ServerError
            // with statusCode 503 and expectedError false, while 302 falls through to
            // UnhandledStatusError.
            val status = HttpStatusCode.fromValue(statusMatch.groupValues[1].toInt())
            val code = status.value
            val statusError = if (code in 400 until 500) ClientError(status)
            else if (code in 500 until 600) ServerError(status) else UnhandledStatusError(status)
            Triple(statusError, code, false)
        } else {
            when (NetworkErrorMapper.toSseErrorKindOrNull(e)) {
                null -> Triple(UnknownError(e.rootCause()), null, false)
                else -> Triple(NetworkLostState.INSTANCE, null, true)
            }
        }
        val errorMessages = requestHandler.errorMessages
        // Because notifySilentErrors is true, a message is added for every error whenever the
        // handler has a list; isDismissable only matters if the flag is turned off.
        if (errorMessages != null && (notifySilentErrors || !error.isDismissable)) {
            errorMessages.add(ErrorMessage(error.message, true))
        }
        // For a rejected session the log reads status=401, networkLost=false; for a dropped
        // connection it reads status=null, networkLost=true.
        logApiFailure("getSupportedFileTypes", e, ErrorCode.SSERequestFailure) {
            "getSupportedFileTypes: stream failed (status=$statusCode, networkLost=$expectedError): ${error.getLogMessage(false)}"
        }
        // Only an unauthorized client error calls onUnauthorized.
        if (error is ClientError && error.isUnauthorized) {
            ApiClient.handleUnauthorized(client)
        }
        // The same error object that was logged and added to the messages is returned.
        return ApiFailure(error)
    } catch (e: Exception) {
        // Any other exception is only split into network loss or unknown error; no status is
        // parsed and nothing is added to errorMessages.
        val mappedError = when (NetworkErrorMapper.toNetworkErrorOrNull(e)) {
            null -> {
                logApiFailure("getSupportedFileTypes", e, ErrorCode.NetworkRequestFailure) { "getSupportedFileTypes: request failed" }
                UnknownError(e)
            }
            else -> {
                logApiFailure("getSupportedFileTypes", e, ErrorCode.NetworkRequestFailure) { "getSupportedFileTypes: network lost" }
                NetworkLostState.INSTANCE
            }
        }
        if (mappedError is ClientError && mappedError.isUnauthorized) {
            ApiClient.handleUnauthorized(client)
        }
        return ApiFailure(mappedError)
    }
}
