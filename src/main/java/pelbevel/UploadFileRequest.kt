/*
 * Uploads one attachment as a multipart POST and returns a ConnectionStatus. On success
 * ParseResponseBody parses the response body into a GeneratedAttachment that carries the server's
 * filename. A cancellation and other exceptions become ApiFailure values, classified the same way
 * as in the threads update. An unauthorized client error tells the session through onUnauthorized.
 */
package pelbevel

import app.attachments.JobAttachment
import app.chat.model.ErrorMessage
import app.logging.ErrorCode
import io.ktor.client.plugins.ResponseException
import chat.result.ApiFailure
import chat.result.ClientError
import chat.result.ConnectionStatus
import chat.result.NetworkErrorState
import chat.result.ErrorKind
import chat.result.ExpectedError
import chat.result.NetworkLostState
import chat.result.ServerError
import chat.result.UnhandledStatusError
import chat.result.UnknownError
import app.chat.stream.AuthRequests
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CancellationException

internal class UploadFileRequest(
    private val session: ApiClient,
    private val file: JobAttachment
) {
    suspend fun run(): ConnectionStatus {
        val showErrors = true
        // It is created before the try so that the catch branches can still read its
        // errorMessages.
        val state = StreamingRequestHandler("uploadFile", session)
        // The form builder only captures the file here; the path and multipart body are written
        // when the POST builder calls post.
        val uploadForm = UploadFormBuilder(file)
        return try {
            // The response lambda turns the HTTP call into the attachment result, and uploadForm
            // supplies the request body.
            state.executeRequest(
                AuthRequests.post(session.sessionConfig, false) { uploadForm.post(this) }
            ) { ParseResponseBody(this@UploadFileRequest.file).run(it.call) }
        } catch (_: CancellationException) {
            ApiFailure(ExpectedError("API request was cancelled"))
        } catch (ex: ResponseException) {
            // The stream exception text may carry the HTTP status code of the failed request
            val match = ApiClient.statusCodeRegex.find(ex.toString())
            val (error: NetworkErrorState, statusCode: Int?, isNetworkLost: Boolean) = if (match != null) {
                // A match yields a status: 413 becomes ClientError, 500 becomes ServerError, and
                // anything outside 400..599 becomes UnhandledStatusError.
                val status = HttpStatusCode.fromValue(match.groupValues[1].toInt())
                val code = status.value
                val statusError: NetworkErrorState = if (code in 400..499) {
                    ClientError(status)
                } else if (code in 500..599) {
                    ServerError(status)
                } else {
                    UnhandledStatusError(status)
                }
                Triple(statusError, code, false)
            } else {
                // The when covers null and NetworkConnectionLost; an unclassified failure is reported by
                // its root cause.
                when (NetworkErrorMapper.toSseErrorKindOrNull(ex)) {
                    // When no code is found and the mapper returns null, the user and the log see
                    // an UnknownError built from the root cause.
                    null -> Triple(UnknownError(ex.rootCause()), null, false)
                    ErrorKind.NetworkConnectionLost -> Triple(NetworkLostState.INSTANCE, null, true)
                }
            }
            val errors = state.errorMessages
            if (errors != null && (showErrors || !error.isDismissable)) {
                errors.add(ErrorMessage(error.message, true))
            }
            // The failure is logged under SSERequestFailure with the status and the network-lost
            // flag, which are null and false when no code was matched.
            logApiFailure("uploadFile", ex, ErrorCode.SSERequestFailure) {
                "uploadFile: stream failed (status=$statusCode, networkLost=$isNetworkLost): $error"
            }
            if (error is ClientError && error.isUnauthorized) {
                session.onUnauthorized()
            }
            ApiFailure(error)
        } catch (ex: Exception) {
            // Stays NetworkLostState unless the classifier returns null, so NetworkConnectionLost keeps
            // this default.
            var error: NetworkErrorState = NetworkLostState.INSTANCE
            // An unrecognized exception becomes an UnknownError of the exception itself; a lost
            // connection keeps NetworkLostState and only changes the log text.
            when (NetworkErrorMapper.toNetworkErrorOrNull(ex)) {
                null -> {
                    logApiFailure("uploadFile", ex, ErrorCode.NetworkRequestFailure) { "uploadFile: request failed" }
                    error = UnknownError(ex)
                }
                ErrorKind.NetworkConnectionLost -> logApiFailure("uploadFile", ex, ErrorCode.NetworkRequestFailure) {
                    "uploadFile: network unavailable"
                }
            }
            if (error is ClientError && error.isUnauthorized) {
                session.onUnauthorized()
            }
            ApiFailure(error)
        }
    }
}
