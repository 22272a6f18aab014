/*
 * Sends a delete-chat request through AuthRequests.delete, building it with ChatRequestFunction
 * kind 0, and passes the response to a StreamingRequestHandler labelled "deleteChat". Every
 * failure is turned into an ApiFailure. Cancellation becomes an ExpectedError. A ResponseException
 * is classified by a status code read from its text, or else by NetworkErrorMapper. Any other
 * exception is classified by NetworkErrorMapper alone. Both of those paths log through
 * logApiFailure and call onUnauthorized for an unauthorized ClientError.
 */
package pelbevel

import app.chat.stream.AuthRequests
import deletion.DeleteChatRequest
import io.ktor.http.HttpStatusCode
import app.logging.ErrorCode
import app.chat.model.ErrorMessage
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
import io.ktor.client.plugins.ResponseException
import java.util.concurrent.CancellationException

suspend fun ApiClient.runChatRequest(request: DeleteChatRequest): ConnectionStatus {
  val it = this
  val p3 = ChatRequestFunction(0, request)
  val callState = StreamingRequestHandler("deleteChat", it)
  val notifyUser = true
  // Starts as the lost-connection state and is replaced only when an error is mapped to something
  // else.
  var resultApi: NetworkErrorState = NetworkLostState.INSTANCE
  // Catch order matters: cancellation is caught first so it is not logged as a failure, and
  // ResponseException comes before the general Exception.
  try {
    // The builder lambda forwards its receiver to kind 0, which sets the path, JSON content type
    // and body.
    val response = AuthRequests.delete(it.sessionConfig, { p3.invoke(this) })
    return callState.executeRequest(response) { }
  } catch (ce: CancellationException) { return ApiFailure(ExpectedError("API request was cancelled")) }
  catch (se: ResponseException) {
    // The status code, if any, is parsed from the exception's text
    val match = ApiClient.statusCodeRegex.find(se.toString())
    // If group 1 reads 404, the result is ClientError. If it reads 503, the result is ServerError.
    // If it reads 302, the result is UnhandledStatusError.
    val outcome: Triple<NetworkErrorState, Int?, Boolean> = if (match != null) {
      val statusCode = HttpStatusCode.fromValue(match.groupValues[1].toInt())
      val value = statusCode.value
      val error: NetworkErrorState = if (400 <= value && value < 500) ClientError(statusCode)
        else if (500 <= value && value < 600) ServerError(statusCode)
        else UnhandledStatusError(statusCode)
      Triple(error, value, false)
    } else {
      // A lost connection keeps the lost-network state and sets isNetwork. An unmapped error
      // becomes UnknownError of the root cause.
      when (NetworkErrorMapper.toSseErrorKindOrNull(se)) {
        ErrorKind.NetworkConnectionLost -> Triple(resultApi, null, true)
        null -> Triple(UnknownError(se.rootCause()), null, false)
      }
    }
    val (status, code, isNetwork) = outcome
    val messages = callState.errorMessages
    // notifyUser is true, so a message is added whenever the handler has a message list.
    if (messages != null && (notifyUser || !status.isDismissable)) {
      messages.add(ErrorMessage(status.message, true))
    }
    // code is null when no status was parsed from the exception text.
    logApiFailure("deleteChat", se, ErrorCode.SSERequestFailure) { "deleteChat: stream failed (status=$code, networkLost=$isNetwork): ${status.getLogMessage(false)}" }
    if (status is ClientError && status.isUnauthorized) {
      it.onUnauthorized()
    }
    return ApiFailure(status)
  }
  catch (e: Exception) {
    when (NetworkErrorMapper.toNetworkErrorOrNull(e)) {
      ErrorKind.NetworkConnectionLost -> {
        logApiFailure("deleteChat", e, ErrorCode.NetworkRequestFailure) { "deleteChat: network lost" }
      }
      null -> {
        logApiFailure("deleteChat", e, ErrorCode.NetworkRequestFailure) { "deleteChat: request failed" }
        resultApi = UnknownError(e)
      }
    }
    if (resultApi is ClientError) {
      if ((resultApi as ClientError).isUnauthorized) {
        it.onUnauthorized()
      }
    }
    return ApiFailure(resultApi)
  }
}
