package app.auth2

import app.logging.LogCategory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import logging.log
import loggers.Loggers
import messages.LogMessage

internal suspend fun AuthStartJob(manager: DescopeFlowWrapper, context: AuthProvider) {
    // Any failure while waiting still completes the continuation and skips the log.
    try {
        (manager.loading.d as Flow<Any?>).first { LoggedInFlagLambda(it) }
    } catch (e: Exception) {
        context.ResultContinuation.complete(Unit)
        return
    }
    try {
        Loggers.current().log(LogCategory, tag = "AuthServiceImpl", message = LogMessage(25, manager))
    } catch (e: Exception) {
        // A failed log call does not stop the start
    }

    // Reached even when the log call threw.
    context.ResultContinuation.complete(Unit)
}
