/*
 * Collects the provider's mutex flow into an EmitHandler, suspending while collection runs.
 */
package app.auth2

import app.bridge.EmitHandler

internal suspend fun SessionFlowCollector(context: AuthProvider) {
    context.mutex.collect(EmitHandler(6, context))
}
