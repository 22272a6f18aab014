/*
 * Suspends until the wrapper's loading flow reports true, logs the primary provider, then
 * completes the provider's ready signal.
 */
package app.auth2

import app.logging.AppLog
import kotlinx.coroutines.flow.first

internal suspend fun AuthStartJob(manager: DescopeFlowWrapper, context: AuthProvider) {
    try {
        manager.loading.first { it == true }
    } catch (e: Exception) {
        // Ready is still completed when the wait fails, so anything awaiting it is released.
        context.ready.complete(Unit)
        return
    }
    try {
        AppLog.logger.withTag("AuthServiceImpl").d { "primary provider " + manager.platform + " is initialized" }
    } catch (e: Exception) {
        // A failed log call does not stop the start
    }

    context.ready.complete(Unit)
}
