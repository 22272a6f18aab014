/*
 * Starts push notifications at most once. This happens only when the flag is on, no client is
 * active yet, and settings allow it. Passing false does nothing, so it never turns an active
 * client off.
 */
package org.mozilla.fenix

import android.util.Log
import com.onesignal.OneSignal
import org.mozilla.fenix.ext.settings

internal class LaunchDarklyOneSignalSetup(
    private val application: FenixApplication,
) : (Boolean, String) -> Unit by { showNotifications, oneSignalAppId ->
    if (showNotifications) {
        if (!application.components.core.oneSignalActive &&
            application.settings().onesignalEnabled
        ) {
            Log.i("browser.example", "Notifications enabled")
            OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE)
            OneSignal.initWithContext(application)
            OneSignal.setAppId(oneSignalAppId)
            // Marking the client active here makes every later call skip initialization.
            application.components.core.oneSignalActive = true
        }
    }
}
