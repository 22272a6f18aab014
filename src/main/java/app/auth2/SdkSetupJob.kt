/*
 * Builds the SDK from the application context and the provider's project id, then runs
 * SdkLogoutJob on IO to refresh or clear the stored session. It then publishes the session's user
 * id and sets loading true, which is what AuthStartJob waits for. Any exception logs, sets loading
 * false and returns false.
 */
package app.auth2

import android.content.Context
import app.logging.AppLog
import app.sdk.DescopeSdk
import auth.AuthProviderTokens
import com.descope.session.DescopeSession
import com.descope.session.DescopeSessionManager
import config.SdkConfiguration
import di.DiHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.kodein.di.instance

internal suspend fun SdkSetupJob(context: AuthProviderTokens, manager: DescopeFlowWrapper): Boolean {
    try {
        AppLog.logger.d { AuthLogMessage(2).invoke() as String }
        val anyNotNull: Context = DiHolder.diDirect.instance(tag = "application")

        val projectId = context.descopeProjectId
        val sdkConfig = SdkConfiguration

        DiHolder.sdk = DescopeSdk(anyNotNull, projectId, sdkConfig)

        AppLog.logger.d { AuthLogMessage(3).invoke() as String }
        // This must run after DiHolder.sdk is assigned, because SdkLogoutJob reads the SDK from
        // there.
        withContext(Dispatchers.IO) {
            SdkLogoutJob()
        }

        AppLog.logger.d { AuthLogMessage(4).invoke() as String }
        // This is read after the refresh or clear, so a cleared session yields a null user id.
        val session = ((DiHolder.sdk as DescopeSdk).sessionManager as DescopeSessionManager).session as DescopeSession?
        manager.userId.value = if (session != null) session.sessionToken.id else null
        manager.loading.value = true
        return true
    } catch (e: Exception) {
        AppLog.logger.e(e) { AuthLogMessage(5).invoke() as String }
        manager.loading.value = false
        return false
    }
}
