package pelbevel

import app.bridge.FocusActionFunction
import app.chat.model.ErrorMessage
import app.logging.ErrorCode
import app.logging.ErrorLogger
import app.logging.LogScope
import app.logging.logError
import app.util.unwrapCause
import chat.result.ApiFailure
import chat.result.ApiResult
import chat.result.ClientError
import chat.result.NetworkLostState
import chat.result.RequestCancelled
import chat.result.ServerError
import chat.result.UnhandledStatusError
import chat.result.UnknownError
import com.launchdarkly.sdk.android.L
import io.ktor.client.plugins.sse.SSEClientException
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CancellationException
import e6.ThreadsRequest

/**
 * Fetches one page of threads; every failure comes back as an ApiFailure rather than a thrown
 * exception.
 */
suspend fun ThreadsFetcher(request: ThreadsRequest, client: ChatStreamSession): ApiResult {
    // A linked map keeps the parameters in insertion order, so shouldFetchFavorites always comes
    // before count.
    val queryParams = linkedMapOf<String, String>()
    queryParams.put("shouldFetchFavorites", request.shouldFetchFavorites.toString())
    queryParams.put("count", request.count.toString())
    val lastThreadId = request.lastThreadId
    // A null or empty lastThreadId is left out, so the request asks for the first page.
    if (!(lastThreadId == null || lastThreadId.length == 0)) {
        queryParams.put("lastThreadId", lastThreadId)
    }
    val requestHandler = StreamingRequestHandler("getThreads", FocusActionFunction(4, client))
    // Errors are reported to the user even when they are marked as silent
    val notifySilentErrors = true
    try {
        // Kind 0 selects the plain thread listing, not the search path.
        val threadsRequestBuilder = ThreadsRequestBuilder(0, queryParams)
        val response = L.C(client.sessionConfig, false, true, threadsRequestBuilder)
        return requestHandler.executeRequest(response, ::SupportedFileTypesMapper) as ApiResult
    } catch (e: CancellationException) {
        return ApiFailure(RequestCancelled("API request was cancelled"))
    } catch (e: SSEClientException) {
        // The exception text carries the HTTP status code when the server answered with an error
        val statusMatch = ChatStreamSession.statusCodeRegex.find(e.toString())
        // Only 4xx gives ClientError and only 5xx gives ServerError. Any other matched code
        // becomes UnhandledStatusError, so 401 is a client error and 302 is unhandled.
        val (error, statusCode, expectedError) = if (statusMatch != null) {
            val status = HttpStatusCode.fromValue(statusMatch.groupValues[1].toInt())
            val code = status.value
            val statusError = if (code in 400 until 500) ClientError(status)
            else if (code in 500 until 600) ServerError(status) else UnhandledStatusError(status)
            Triple(statusError, code, false)
        } else {
            // Without a status code, only a recognised SSE error kind counts as lost network and
            // is logged as expected.
            when (NetworkErrorMapper.toSseErrorKindOrNull(e)) {
                null -> Triple(UnknownError(e.unwrapCause()), null, false)
                else -> Triple(NetworkLostState, null, true)
            }
        }
        val errorMessages = requestHandler.errorMessages
        // With no message list, nothing is shown to the user, but the error is still logged.
        if (errorMessages != null && (notifySilentErrors || !error.isSilent())) {
            errorMessages.add(ErrorMessage(error.displayMessage(), true))
        }
        ErrorLogger.get().logError(
            LogScope.Default,
            false,
            "PelbeVelImpl",
            "getThreads",
            e,
            null,
            ErrorCode.SSERequestFailure,
            SseErrorMessageProvider(null, statusCode, expectedError, "getThreads"),
            SseFailureAttributes(0, error)
        )
        // Pending tokens are flushed only for client errors marked dismissable.
        if (error is ClientError && error.dismissable) {
            ChatStreamSession.flushPendingTokens(client)
        }
        return ApiFailure(error)
    } catch (e: Exception) {
        // Unrecognised errors are logged as unexpected and wrapped as UnknownError. Recognised
        // network errors become NetworkLostState.
        val mappedError = when (NetworkErrorMapper.toNetworkErrorOrNull(e)) {
            null -> {
                ErrorLogger.get().logError(
                    LogScope.Default,
                    false,
                    "PelbeVelImpl",
                    "getThreads",
                    e,
                    null,
                    ErrorCode.NetworkRequestFailure,
                    ErrorMessageProvider("getThreads", 1),
                    ChatUtils.unexpectedFailure
                )
                UnknownError(e)
            }
            else -> {
                ErrorLogger.get().logError(
                    LogScope.Default,
                    false,
                    "PelbeVelImpl",
                    "getThreads",
                    e,
                    null,
                    ErrorCode.NetworkRequestFailure,
                    ErrorMessageProvider("getThreads", 0),
                    ChatUtils.expectedFailure
                )
                NetworkLostState
            }
        }
        if (mappedError is ClientError && mappedError.dismissable) {
            ChatStreamSession.flushPendingTokens(client)
        }
        return ApiFailure(mappedError)
    }
}
