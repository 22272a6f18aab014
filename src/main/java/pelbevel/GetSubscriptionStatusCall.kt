package pelbevel

import app.logging.ErrorCode
import chat.result.ApiError
import chat.result.ApiFailure
import chat.result.ApiResult
import chat.result.ClientError
import chat.result.ErrorKind
import chat.result.ExpectedError
import chat.result.NetworkLostState
import chat.result.ServerError
import chat.result.UnexpectedStatusError
import chat.result.UnknownError
import core.logger
import diagnostics.logError
import http.StatusCode
import kotlinx.coroutines.CancellationException
import app.chat.model.ErrorMessage
import sse.SseRequestException
import util.rootCause

/**
 * Request failures come back as ApiFailure values rather than thrown exceptions.
 */
private suspend fun ApiSession.getSubscriptionStatusCall(): ApiResult {
    val name = "getSubscriptionStatus"
    val call = ApiCall(name) { errorLog }
    val reportExpected = true
    return try {
        val response = client.execute(authenticated = true) { subscriptionStatusRequest() }

        call.parse(response) { it.fetchSubscriptionsContinuation() }
    } catch (_: CancellationException) {
        // Must stay ahead of the generic Exception handler, which would otherwise catch
        // cancellation. Cancellation is returned as an expected error, not rethrown.
        ApiFailure(ExpectedError("API request was cancelled"))
    } catch (e: SseRequestException) {
        // The HTTP status code, if any, is only available in the exception text.
        val match = ApiSession.statusCodeRegex.find(e.toString())
        val (error, statusCode, expected) = if (match != null) {
            // Group 1 holds the status digits. For example, 401 gives ClientError, 503 gives
            // ServerError, and 302 gives UnexpectedStatusError.
            val code = StatusCode.fromValue(match.groupValues[1].toInt())
            val value = code.value
            val statusError: ApiError = if (value in 400..499) {
                ClientError(code)
            } else if (value in 500..599) {
                ServerError(code)
            } else {
                UnexpectedStatusError(code)
            }
            // Errors taken from an HTTP status are never marked expected.
            Triple<ApiError, Int?, Boolean>(statusError, value, false)
        } else {
            when (call.errorMapper.fromSseException(e)) {
                // The when covers only NetworkLost and null, so these must be the only values
                // fromSseException can return.
                ErrorKind.NetworkLost -> Triple<ApiError, Int?, Boolean>(NetworkLostState, null, true)
                null -> Triple<ApiError, Int?, Boolean>(UnknownError(e.rootCause()), null, false)
            }
        }
        val errors = call.errors
        // Since reportExpected is true, every error is added whenever an error list exists.
        if (errors != null && (reportExpected || !error.isExpected)) {
            errors.add(ErrorMessage(error.displayMessage, true))
        }
        logger.logError(
            tag = "PelbeVelImpl",
            func = name,
            throwable = e,
            error = ErrorCode.SSERequestFailure,
            message = SseFailureDetails(null, statusCode, expected, name),
            details = { error },
        )
        // An unauthorized client error triggers onUnauthorized only after the error has been
        // recorded and logged.
        if (error is ClientError && error.isUnauthorized) {
            onUnauthorized()
        }
        ApiFailure(error)
    } catch (e: Exception) {
        // Stays NetworkLostState unless the mapper returns null, in which case it becomes
        // UnknownError.
        var error: ApiError = NetworkLostState
        when (call.errorMapper.fromException(e)) {
            ErrorKind.NetworkLost -> logger.logError(
                tag = "PelbeVelImpl",
                func = name,
                throwable = e,
                error = ErrorCode.NetworkRequestFailure,
                message = { "$name: network lost" },
                details = { NetworkLostState },
            )
            null -> {
                logger.logError(
                    tag = "PelbeVelImpl",
                    func = name,
                    throwable = e,
                    error = ErrorCode.NetworkRequestFailure,
                    message = { "$name failed" },
                    details = { null },
                )
                error = UnknownError(e)
            }
        }
        if (error is ClientError && error.isUnauthorized) {
            onUnauthorized()
        }
        ApiFailure(error)
    }
}
