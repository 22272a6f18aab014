/*
 * Sends one share-chat POST and hands the response to a StreamingRequestHandler, which supplies
 * the success result. Each caught exception is mapped to a NetworkErrorState and wrapped in
 * ApiFailure. A ResponseException is classified by the HTTP status read from its text, or by the
 * network-error mapper when the text has no status. Failures are logged, and a ResponseException
 * may also add a message to the handler's error list. Unauthorized client errors call
 * ApiClient.handleUnauthorized.
 */
package pelbevel

import app.chat.model.ErrorMessage
import sharing.ShareChatResponse
import app.logging.ErrorCode
import sharing.ShareChatRequest
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.http.HttpStatusCode
import chat.result.ApiFailure
import chat.result.ClientError
import chat.result.ConnectionStatus
import chat.result.ErrorKind
import chat.result.NetworkErrorState
import chat.result.ExpectedError
import chat.result.NetworkLostState
import chat.result.ServerError
import chat.result.UnhandledStatusError
import chat.result.UnknownError
import java.util.concurrent.CancellationException
import app.chat.stream.AuthRequests

/**
 * Runs one share-chat request and turns every outcome, including failures, into a ConnectionStatus
 * instead of throwing.
 */
class ShareChatCoroutine(
    private val apiClient: ApiClient,
    private val requestBody: ShareChatRequest
) {
    suspend fun run(): ConnectionStatus {
        val operationName = "shareChat"
        val requestHandler = StreamingRequestHandler(operationName, apiClient)
        // This is always true, so the check at the error-message step reduces to the handler's
        // list being non-null, whatever isDismissable says.
        val showErrorMessage = true
        return try {
            // The lambda runs with the request builder as its receiver and applies
            // ChatRequestFunction to it, passing the share request body.
            val response = AuthRequests.post(
                apiClient.sessionConfig,
                false
            ) { ChatRequestFunction(5, requestBody).invoke(this) }
            // Decodes the body as ShareChatResponse inside executeRequest.
            requestHandler.executeRequest(response) { it.body<ShareChatResponse>() }
        } catch (e: CancellationException) {
            ApiFailure(ExpectedError("API request was cancelled"))
        } catch (e: ResponseException) {
            // Extract the HTTP status code from the exception text
            val statusMatch = ApiClient.statusCodeRegex.find(e.toString())
            // For example, a captured "404" gives ClientError, "503" gives ServerError, and "302"
            // gives UnhandledStatusError, each with networkLost false.
            val (error: NetworkErrorState, statusCode: Int?, isNetworkLost: Boolean) = if (statusMatch != null) {
                val status = HttpStatusCode.fromValue(statusMatch.groupValues[1].toInt())
                val code = status.value
                val statusError = when {
                    code in 400..499 -> ClientError(status)
                    code in 500..599 -> ServerError(status)
                    else -> UnhandledStatusError(status)
                }
                Triple(statusError, code, false)
            } else {
                // This when has no else branch, so these two cases must cover every value the
                // mapper can return.
                when (NetworkErrorMapper.toSseErrorKindOrNull(e)) {
                    ErrorKind.NetworkConnectionLost -> Triple(NetworkLostState.INSTANCE, null, true)
                    null -> Triple(UnknownError(e.rootCause()), null, false)
                }
            }
            val errorMessages = requestHandler.errorMessages
            if (errorMessages != null && (showErrorMessage || !error.isDismissable)) {
                errorMessages.add(ErrorMessage(error.message, true))
            }
            logApiFailure(operationName, e, ErrorCode.SSERequestFailure) {
                "$operationName stream failed (status: $statusCode, network lost: $isNetworkLost): ${error.message}"
            }
            // Only an unauthorized client error calls onUnauthorized.
            if (error is ClientError && error.isUnauthorized) {
                ApiClient.handleUnauthorized(apiClient)
            }
            ApiFailure(error)
        } catch (e: Exception) {
            // Stays NetworkLostState when the mapper reports a lost connection and becomes
            // UnknownError when it returns null.
            var error: NetworkErrorState = NetworkLostState.INSTANCE
            when (NetworkErrorMapper.toNetworkErrorOrNull(e)) {
                ErrorKind.NetworkConnectionLost -> logApiFailure(operationName, e, ErrorCode.NetworkRequestFailure) {
                    "$operationName request failed: network lost"
                }
                null -> {
                    logApiFailure(operationName, e, ErrorCode.NetworkRequestFailure) { "$operationName request failed" }
                    error = UnknownError(e)
                }
            }
            if (error is ClientError && error.isUnauthorized) {
                ApiClient.handleUnauthorized(apiClient)
            }
            ApiFailure(error)
        }
    }
}
