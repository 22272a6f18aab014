/*
 * Checks the stored SDK session's refresh token: an expired token clears the session, and
 * otherwise the session manager refreshes it if needed. Any exception, including a failed cast of
 * the SDK or session manager, is passed to ExceptionLogLambda on the main dispatcher.
 */
package app.auth2

import app.sdk.DescopeSdk
import com.descope.session.DescopeSession
import com.descope.session.DescopeSessionManager
import com.descope.types.DescopeException
import di.DiHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SdkLogoutJob() {
    try {
        val session = ((DiHolder.sdk as DescopeSdk).sessionManager as DescopeSessionManager).session as DescopeSession?
        val token = session?.refreshToken
        // token.expiresAt is compared with epoch milliseconds; a null session or token takes the else
        // branch.
        if (token != null && token.expiresAt <= System.currentTimeMillis()) {
            // Stored token already expired: drop the session instead of refreshing
            ((DiHolder.sdk as DescopeSdk).sessionManager as DescopeSessionManager).clearSession()
        } else {
            ((DiHolder.sdk as DescopeSdk).sessionManager as DescopeSessionManager).refreshSessionIfNeeded()
        }
    } catch (e1: Exception) {
        // Only this exact description also clears the session; other failures keep the session and
        // go straight to ExceptionLogLambda.
        if (e1 is DescopeException && e1.desc == "JWT User does not exist") {
            ((DiHolder.sdk as DescopeSdk).sessionManager as DescopeSessionManager).clearSession()
        }
        // The lambda is cast to a suspend block so withContext can run it on Main.
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, ExceptionLogLambda(e1, null) as suspend CoroutineScope.() -> Unit)
    }
}
