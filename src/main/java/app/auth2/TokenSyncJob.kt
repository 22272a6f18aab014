/*
 * Prepares the provider's session, then completes the deferred with loadSession(true)'s result.
 */
package app.auth2

import kotlinx.coroutines.CompletableDeferred

internal suspend fun TokenSyncJob(context: AuthProvider, manager: CompletableDeferred<Any?>) {
    context.prepareSession()
    manager.complete(context.loadSession(true))
}
