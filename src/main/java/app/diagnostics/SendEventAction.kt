package app.diagnostics

import app.logging.SumoLogRequest
import chat.result.ApiFailure
import chat.result.ApiSuccess
import chat.result.ConnectionStatus
import chat.result.UnknownError
import com.launchdarkly.sdk.android.L

/**
 * Any Exception from sending becomes ApiFailure(UnknownError) and is never rethrown.
 */
suspend infix fun LogSubmitter.sendEventAction(
    event: SumoLogRequest
): ConnectionStatus = try {
    L.J(networkingClient) { event }
    ApiSuccess(Unit)
} catch (e: Exception) {
    ApiFailure(UnknownError(e))
}
