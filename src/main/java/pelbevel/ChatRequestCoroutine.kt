package pelbevel

import callbacks.SessionCallback
import com.launchdarkly.sdk.android.L
import deletion.DeleteChatRequest
import errors.Throwables
import http.StatusCode
import app.http.util.HttpUtils
import logging.LogScopeHolder
import app.logging.ErrorCode
import app.logging.LogScope
import app.chat.model.ErrorMessage
import app.chat.stream.AuthResult
import chat.result.ApiFailure
import result.ApiResult
import chat.result.ClientError
import chat.result.ConnectionStatus
import chat.result.ErrorKind
import chat.result.ExpectedError
import chat.result.NetworkLostState
import chat.result.ServerError
import chat.result.UnhandledStatusError
import chat.result.UnknownError
import sse.StreamException
import java.util.concurrent.CancellationException

/**
 * Failures come back as ApiFailure instead of being thrown. Cancellation is also returned, as an
 * ExpectedError, rather than rethrown.
 */
suspend fun ApiSession.runChatRequest(request: DeleteChatRequest): ApiResult {
  val it = this
  val p3 = ChatRequestFunction(0, request)
  val callState = CallState("deleteChat", SessionCallback(4, it))
  val notifyUser = true
  var resultApi: ConnectionStatus = NetworkLostState
  try {
    val response = L.x(it.networkingClient, p3) as AuthResult
    return callState.execute(response, FetchTypedResponse(2, null)) as ApiResult
  } catch (ce: CancellationException) { return ApiFailure(ExpectedError("API request was cancelled")) }
  catch (se: StreamException) {
    // The status code, if any, is parsed from the exception's text
    val match = ApiSession.statusCodeRegex.find(se.toString())
    // Group 1 is the status code. For example, 404 gives ClientError, 503 gives ServerError, and
    // 302 gives UnhandledStatusError.
    val outcome: Triple<ConnectionStatus, Int?, Boolean> = if (match != null) {
      val statusCode = StatusCode.fromValue(match.groupValues[1].toInt())
      val value = statusCode.value
      val error: ConnectionStatus = if (400 <= value && value < 500) ClientError(statusCode)
        else if (500 <= value && value < 600) ServerError(statusCode)
        else UnhandledStatusError(statusCode)
      Triple(error, value, false)
    } else {
      when (callState.errorMapper.toStreamErrorOrNull(se)) {
        // Network stream errors keep NetworkLostState and set the isNetwork flag.
        ErrorKind.Network -> Triple(resultApi, null, true)
        null -> Triple(UnknownError(Throwables.unwrap(se)), null, false)
      }
    }
    val (status, code, isNetwork) = outcome
    val messages = callState.messages
    // notifyUser is always true, so an error message is added whenever a messages list exists.
    if (messages != null && (notifyUser || !status.isSilent())) {
      messages.add(ErrorMessage(status.userMessage(), true))
    }
    LogScopeHolder.logError(HttpUtils.logger(), LogScope.Analytics, false, "PelbeVelImpl", "deleteChat", se, null, ErrorCode.SSERequestFailure, StreamFailureMessage(null, code, isNetwork, "deleteChat"), StreamFailureDetails(0, status), 422)
    // An unauthorized client error calls onUnauthorized before the failure is returned.
    if (status is ClientError && status.isUnauthorized()) {
      it.onUnauthorized()
    }
    return ApiFailure(status)
  }
  catch (e: Exception) {
    // Network errors return NetworkLostState, and any other exception returns UnknownError.
    when (callState.errorMapper.toNetworkErrorOrNull(e)) {
      ErrorKind.Network -> {
        LogScopeHolder.logError(HttpUtils.logger(), LogScope.Analytics, false, "PelbeVelImpl", "deleteChat", e, null, ErrorCode.NetworkRequestFailure, ErrorMessageProvider("deleteChat", 0), ErrorDetailsProvider.networkFailure, 422)
      }
      null -> {
        LogScopeHolder.logError(HttpUtils.logger(), LogScope.Analytics, false, "PelbeVelImpl", "deleteChat", e, null, ErrorCode.NetworkRequestFailure, ErrorMessageProvider("deleteChat", 1), ErrorDetailsProvider.unknownError, 422)
        resultApi = UnknownError(e)
      }
    }
    if (resultApi is ClientError) {
      if ((resultApi as ClientError).isUnauthorized()) {
        it.onUnauthorized()
      }
    }
    return ApiFailure(resultApi)
  }
}
