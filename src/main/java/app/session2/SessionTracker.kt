package app.session2

import analytics.events.AppSessionsMetric
import app.analytics.AnalyticsTracker
import app.preferences.SettingsStore
import app.startup.BuildStatus
import G8.p_2
import com.launchdarkly.sdk.android.F_2
import com.quavivan.chat.ui.utils.LifecycleAware
import java.time.Clock
import java.util.HashSet

class SessionTracker(private val settings: SettingsStore) : LifecycleAware {

    private val listeners = HashSet<BuildStatus>()
    private var lastActiveMillis = p_2(Clock.systemUTC().instant()).b()
    private val lock = Any()
    private var sessionId = F_2.o().toString()

    override fun onResume() {
        startSession()
    }

    // Starts a new session after 30 minutes without activity, otherwise just records the activity.
    fun checkSessionExpiry() {
        val now = p_2(Clock.systemUTC().instant()).b()
        // Expiry needs strictly more than 1,800,000 ms (30 × 60 × 1000) since the last recorded
        // activity.
        if (now - lastActiveMillis > 30 * 60 * 1000) {
            startSession()
        } else {
            lastActiveMillis = now
        }
    }

    fun startSession() {
        // Count, id and timestamp change together under the lock; listeners are notified after it
        // is released.
        synchronized(lock) {
            var sessionCount = settings.appSessionStartCount
            sessionCount += 1
            settings.appSessionStartCount = sessionCount

            sessionId = F_2.o().toString()
            lastActiveMillis = p_2(Clock.systemUTC().instant()).b()
        }

        // Each listener gets the count read again from settings, so a concurrent start may already
        // be included.
        for (listener in listeners) {
            (listener.tracker as AnalyticsTracker).track(
                AppSessionsMetric(
                    sessionCount = settings.appSessionStartCount
                )
            )
        }
    }
}
