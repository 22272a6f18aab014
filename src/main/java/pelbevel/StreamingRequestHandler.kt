package pelbevel

import app.chat.model.ErrorMessage
import app.chat.stream.AbortOutcome
import app.chat.stream.AuthResult
import app.chat.stream.SuccessOutcome
import app.logging.AppLog
import app.logging.ErrorCode
import chat.result.ApiFailure
import chat.result.ApiSuccess
import chat.result.ClientError
import chat.result.ConnectionStatus
import chat.result.NetworkErrorState
import chat.result.ServerError
import chat.result.UnhandledStatusError
import io.ktor.client.statement.HttpResponse
import io.ktor.http.isSuccess

/**
 * Turns the response of one API call named [name] into an ApiSuccess holding the parsed body, or
 * an ApiFailure for a non-2xx status or an aborted call. A failure adds a message to the client's
 * error list, is logged, and an unauthorized one calls the client's onUnauthorized.
 */
internal class StreamingRequestHandler(val name: String, private val client: ApiClient) {
    val errorMessages: MutableList<ErrorMessage>?
        get() = client.errorMessages

    suspend fun executeRequest(response: AuthResult, parse: suspend (HttpResponse) -> Any?): ConnectionStatus {
        val outcome = response.outcome
        if (outcome is AbortOutcome) {
            return ApiFailure(outcome.abort)
        }
        val httpResponse = (outcome as SuccessOutcome).response
        val status = httpResponse.status
        if (status.isSuccess()) {
            return ApiSuccess(parse(httpResponse))
        }
        val error: NetworkErrorState = when (status.value) {
            in 400..499 -> ClientError(status)
            in 500..599 -> ServerError(status)
            else -> UnhandledStatusError(status)
        }
        errorMessages?.add(ErrorMessage(error.message, true))
        logApiFailure(name, null, ErrorCode.NetworkRequestFailure) { error.getLogMessage(false) }
        if (error is ClientError && error.isUnauthorized) {
            client.onUnauthorized()
        }
        return ApiFailure(error)
    }
}

/** Logs a failed API call [func] of the PelbeVelImpl tag under [code]. */
internal fun logApiFailure(func: String, throwable: Throwable?, code: ErrorCode, message: () -> String) {
    AppLog.logger.e(throwable, "PelbeVelImpl") { "$func: $code: ${message()}" }
}
