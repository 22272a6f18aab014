package app.diagnostics

import app.chat.tasks.TaskDispatcher
import app.logging.Metric
import app.logging.NewRelicMetric
import chat.result.ApiFailure
import chat.result.ApiSuccess
import chat.result.ConnectionStatus
import chat.result.UnknownError
import app.chat.stream.AuthRequests

/**
 * Posts the metric to /api/instrumentation. Any Exception from the upload becomes
 * ApiFailure(UnknownError) and is never rethrown.
 */
suspend infix fun LogSubmitter.uploadBatchAction(
    batch: Metric
): ConnectionStatus = try {
    AuthRequests.post(networkingClient) { TaskDispatcher(4, NewRelicMetric(batch)).invoke(this) }
    ApiSuccess(Unit)
} catch (e: Exception) {
    ApiFailure(UnknownError(e))
}
