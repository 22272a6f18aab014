package app.auth2

import di.DiHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SdkLogoutJob() {
    try {
        val session = (DiHolder.sdk.a as q7.c_2).d as G3.c_2?
        val token = session?.b
        // token.e is compared with epoch milliseconds; a null session or token takes the else
        // branch.
        if (token != null && token.e <= System.currentTimeMillis()) {
            // Stored token already expired: drop the session instead of refreshing
            (DiHolder.sdk.a as q7.c_2).h()
        } else {
            (DiHolder.sdk.a as q7.c_2).x()
        }
    } catch (e1: Exception) {
        // A missing user also drops the session; other errors are only logged.
        if (e1 is H3.c_2 && e1.b == "JWT User does not exist") {
            (DiHolder.sdk.a as q7.c_2).h()
        }
        // Every caught error reaches ExceptionLogLambda on the main dispatcher.
        withContext(Dispatchers.Main) {
            ExceptionLogLambda(e1)
        }
    }
}
