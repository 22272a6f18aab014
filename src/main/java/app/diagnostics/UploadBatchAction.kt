package app.diagnostics

import app.logging.Metric
import chat.result.ApiFailure
import chat.result.ApiSuccess
import chat.result.ConnectionStatus
import chat.result.UnknownError
import com.launchdarkly.sdk.android.L

/**
 * Any Exception from the upload becomes ApiFailure(UnknownError) and is never rethrown.
 */
suspend infix fun LogSubmitter.uploadBatchAction(
    batch: Metric
): ConnectionStatus = try {
    L.J(networkingClient) { batch }
    ApiSuccess(Unit)
} catch (e: Exception) {
    ApiFailure(UnknownError(e))
}
