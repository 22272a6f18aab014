package app.auth2

import android.content.Context
import app.logging.LogCategory
import auth.AuthProviderTokens
import config.SdkConfiguration
import di.DiHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.log
import logging.logError
import loggers.Loggers
import org.kodein.di.instance

internal suspend fun SdkSetupJob(context: AuthProviderTokens, manager: DescopeFlowWrapper): Boolean {
    try {
        Loggers.current().log(LogCategory, message = AuthLogMessage(2))
        val anyNotNull: Context = DiHolder.diDirect.instance(tag = "application")

        val projectId = context.descopeProjectId
        val sdkConfig = SdkConfiguration

        // Must be assigned before SdkLogoutJob, which reads DiHolder.sdk.
        DiHolder.sdk = F3.d_2(anyNotNull, projectId, sdkConfig)

        Loggers.current().log(LogCategory, message = AuthLogMessage(3))
        withContext(Dispatchers.IO) {
            SdkLogoutJob()
        }

        Loggers.current().log(LogCategory, message = AuthLogMessage(4))
        val session = (DiHolder.sdk.a as q7.c_2).d as G3.c_2?
        manager.userId.B(if (session != null) session.a.a else null)
        manager.loading.B(true)
        return true
    } catch (e: Exception) {
        Loggers.current().logError(LogCategory, throwable = e, message = AuthLogMessage(5))
        // Any failing step sets loading to false and returns false; nothing is rethrown.
        manager.loading.B(false)
        return false
    }
}
