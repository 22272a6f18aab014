package app.diagnostics

import app.chat.tasks.TaskDispatcher
import app.logging.SumoLogRequest
import chat.result.ApiFailure
import chat.result.ApiSuccess
import chat.result.ConnectionStatus
import chat.result.UnknownError
import app.chat.stream.AuthRequests

/**
 * Posts the record to /api/mobile/logger. Any Exception from sending becomes
 * ApiFailure(UnknownError) and is never rethrown.
 */
suspend infix fun LogSubmitter.sendEventAction(
    event: SumoLogRequest
): ConnectionStatus = try {
    AuthRequests.post(networkingClient) { TaskDispatcher(5, event).invoke(this) }
    ApiSuccess(Unit)
} catch (e: Exception) {
    ApiFailure(UnknownError(e))
}
