/*
 * Fetches chat threads. It builds query parameters from a ThreadsRequest, then sends an
 * authenticated GET shaped by ThreadsRequestBuilder in listing mode and decodes the body as a List
 * of Entry through SupportedFileTypesMapper. Failures are mapped as in the supported-file-types
 * call: cancellation becomes an ExpectedError, SSE failures are classified by the HTTP status
 * found in the exception text, other exceptions are classified by NetworkErrorMapper, and
 * unauthorized client errors trigger ApiClient.handleUnauthorized.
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
import app.chat.threads.ThreadsRequest

suspend fun ThreadsFetcher(request: ThreadsRequest, client: ApiClient): ConnectionStatus {
    // A linked map keeps insertion order, so iterating it yields shouldFetchFavorites, count, then
    // lastThreadId.
    val queryParams = linkedMapOf<String, String>()
    queryParams.put("shouldFetchFavorites", request.shouldFetchFavorites.toString())
    queryParams.put("count", request.count.toString())
    val lastThreadId = request.lastThreadId
    // A null or empty lastThreadId leaves the parameter out rather than sending an empty value.
    // For example, count 20 with lastThreadId "" yields only two parameters.
    if (!(lastThreadId == null || lastThreadId.length == 0)) {
        queryParams.put("lastThreadId", lastThreadId)
    }
    val requestHandler = StreamingRequestHandler("getThreads", client)
    // Errors are reported to the user even when they are marked as silent
    val notifySilentErrors = true
    try {
        // Kind 0 selects the /api/threads listing path; any other kind would target the search
        // path.
        val threadsRequestBuilder = ThreadsRequestBuilder(0, queryParams)
        val response = AuthRequests.get(client.sessionConfig, false, true, threadsRequestBuilder)
        // executeRequest receives SupportedFileTypesMapper, which decodes the body as a List of
        // Entry.
        return requestHandler.executeRequest(response, ::SupportedFileTypesMapper)
    } catch (e: CancellationException) {
        // This catch must precede the generic Exception catch, since CancellationException is an
        // Exception; cancellation returns an ExpectedError failure instead of rethrowing.
        return ApiFailure(ExpectedError("API request was cancelled"))
    } catch (e: SSEClientException) {
        // The exception text carries the HTTP status code when the server answered with an error
        val statusMatch = ApiClient.statusCodeRegex.find(e.toString())
        // A parsed status of 401 gives a ClientError with statusCode 401 and expectedError false.
        // With no status, the result is NetworkLostState with expectedError true, or UnknownError
        // wrapping the root cause.
        val (error, statusCode, expectedError) = if (statusMatch != null) {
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
        // With notifySilentErrors fixed to true, every mapped error is added whenever
        // errorMessages is not null.
        if (errorMessages != null && (notifySilentErrors || !error.isDismissable)) {
            errorMessages.add(ErrorMessage(error.message, true))
        }
        // The log line carries the parsed status, or null, and whether the failure was classed as
        // network loss.
        logApiFailure("getThreads", e, ErrorCode.SSERequestFailure) {
            "getThreads: stream failed (status=$statusCode, networkLost=$expectedError): ${error.getLogMessage(false)}"
        }
        // Only an unauthorized client error calls onUnauthorized.
        if (error is ClientError && error.isUnauthorized) {
            ApiClient.handleUnauthorized(client)
        }
        return ApiFailure(error)
    } catch (e: Exception) {
        // Non-SSE exceptions get no status parsing and add nothing to errorMessages; they are only
        // logged and wrapped.
        val mappedError = when (NetworkErrorMapper.toNetworkErrorOrNull(e)) {
            null -> {
                logApiFailure("getThreads", e, ErrorCode.NetworkRequestFailure) { "getThreads: request failed" }
                UnknownError(e)
            }
            else -> {
                logApiFailure("getThreads", e, ErrorCode.NetworkRequestFailure) { "getThreads: network lost" }
                NetworkLostState.INSTANCE
            }
        }
        if (mappedError is ClientError && mappedError.isUnauthorized) {
            ApiClient.handleUnauthorized(client)
        }
        return ApiFailure(mappedError)
    }
}
