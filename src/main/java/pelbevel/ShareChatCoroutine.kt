package pelbevel

import app.chat.model.ErrorMessage
import app.errors.rootCause
import app.http.util.HttpUtils
import app.logging.ErrorCode
import app.logging.LogScope
import app.net.http.HttpStatus
import sharing.ShareChatRequest
import app.stream.StreamException
import app.telemetry.logError
import chat.result.ApiFailure
import chat.result.ApiResult
import chat.result.ClientError
import chat.result.ConnectionStatus
import chat.result.ErrorKind
import chat.result.ExpectedError
import chat.result.NetworkLostState
import chat.result.ServerError
import chat.result.UnhandledStatusError
import chat.result.UnknownError
import java.util.concurrent.CancellationException

/**
 * Runs one share-chat request and turns every outcome, including failures, into an ApiResult
 * instead of throwing.
 */
class ShareChatCoroutine(
    private val apiClient: ChatStreamSession,
    private val requestBody: ShareChatRequest
) {
    suspend fun run(): ApiResult {
        val operationName = "shareChat"
        val requestHandler = StreamingRequestHandler(operationName = operationName) { apiClient }
        val showErrorMessage = true
        return try {
            val response = com.launchdarkly.sdk.android.L.J(
                apiClient.clientConfig,
                false,
                ChatRequestConfigurer(requestBody)
            )
            requestHandler.executeRequest(response) { it.status }
        } catch (e: CancellationException) {
            ApiFailure(ExpectedError("API request was cancelled"))
        } catch (e: StreamException) {
            // Extract the HTTP status code from the exception text
            val statusMatch = ChatStreamSession.statusCodeRegex.find(e.toString())
            // Yields the error, the status code and a network-lost flag; the code is null whenever
            // no status appears in the exception text.
            val (error: ErrorKind, statusCode: Int?, isNetworkLost: Boolean) = if (statusMatch != null) {
                val status = HttpStatus.fromValue(statusMatch.groupValues[1].toInt())
                val code = status.value
                // For example, 404 becomes ClientError, 503 becomes ServerError, and 302 becomes
                // UnhandledStatusError.
                val statusError = when {
                    code in 400..499 -> ClientError(status)
                    code in 500..599 -> ServerError(status)
                    else -> UnhandledStatusError(status)
                }
                Triple(statusError, code, false)
            } else {
                // With no status in the text, only an offline classification counts as network
                // loss; anything else keeps the root cause.
                when (requestHandler.errorClassifier.classifyStreamError(e)) {
                    ConnectionStatus.Offline -> Triple(NetworkLostState, null, true)
                    null -> Triple(UnknownError(e.rootCause()), null, false)
                }
            }
            val errorMessages = requestHandler.errorMessages
            // Because showErrorMessage is true, errors reported as silent are still added whenever
            // the list exists.
            if (errorMessages != null && (showErrorMessage || !error.isSilent())) {
                errorMessages.add(ErrorMessage(error.displayMessage(), true))
            }
            HttpUtils.logger.logError(
                LogScope, false, "PelbeVelImpl", operationName, e, null, ErrorCode.SSERequestFailure,
                { "$operationName stream failed (status: $statusCode, network lost: $isNetworkLost)" },
                { mapOf("error" to error.displayMessage()) }
            )
            // Pending tokens are flushed only for dismissable client errors.
            if (error is ClientError && error.isDismissable()) {
                ChatStreamSession.flushPendingTokens(apiClient)
            }
            ApiFailure(error)
        } catch (e: Exception) {
            // Stays NetworkLostState unless the classifier returns null.
            var error: ErrorKind = NetworkLostState
            when (requestHandler.errorClassifier.classify(e)) {
                ConnectionStatus.Offline -> HttpUtils.logger.logError(
                    LogScope, false, "PelbeVelImpl", operationName, e, null, ErrorCode.NetworkRequestFailure,
                    { "$operationName request failed: network lost" },
                    { mapOf("networkLost" to true) }
                )
                null -> {
                    HttpUtils.logger.logError(
                        LogScope, false, "PelbeVelImpl", operationName, e, null, ErrorCode.NetworkRequestFailure,
                        { "$operationName request failed" },
                        { mapOf("networkLost" to false) }
                    )
                    error = UnknownError(e)
                }
            }
            if (error is ClientError && error.isDismissable()) {
                ChatStreamSession.flushPendingTokens(apiClient)
            }
            ApiFailure(error)
        }
    }
}
