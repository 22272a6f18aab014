/*
 * Tracks app sessions: each start increments the persisted start count, rolls a new random session
 * id and resets the last-activity time, then reports the stored count to every registered
 * listener's tracker. Resuming always starts a session, while checkSessionExpiry starts one only
 * after a long enough gap in activity. The count and id are updated under a lock, and listeners
 * are notified after it is released.
 */
package app.session2

import analytics.events.AppSessionsMetric
import analytics.AnalyticsTracker
import app.preferences.AppSettings
import app.startup.EventForwardingListener
import java.util.UUID
import com.quavivan.chat.ui.utils.LifecycleAware
import java.time.Clock
import java.util.HashSet
import kotlinx.datetime.toKotlinInstant

class SessionTracker(private val settings: AppSettings) : LifecycleAware {

    val listeners = HashSet<EventForwardingListener>()
    private var lastActiveMillis = Clock.systemUTC().instant().toKotlinInstant().toEpochMilliseconds()
    private val lock = Any()
    var sessionId = UUID.randomUUID().toString()
        private set

    override fun onResume() {
        startSession()
    }

    // Starts a new session after 30 minutes without activity, otherwise just records the activity.
    fun checkSessionExpiry() {
        val now = Clock.systemUTC().instant().toKotlinInstant().toEpochMilliseconds()
        // 30 * 60 * 1000 = 1,800,000 ms; a gap of exactly that length is still treated as
        // activity, not expiry.
        if (now - lastActiveMillis > 30 * 60 * 1000) {
            startSession()
        } else {
            lastActiveMillis = now
        }
    }

    fun startSession() {
        synchronized(lock) {
            var sessionCount = settings.appSessionStartCount
            sessionCount += 1
            settings.appSessionStartCount = sessionCount

            sessionId = UUID.randomUUID().toString()
            lastActiveMillis = Clock.systemUTC().instant().toKotlinInstant().toEpochMilliseconds()
        }

        for (listener in listeners) {
            listener.tracker.track(
                AppSessionsMetric(
                    settings.appSessionStartCount
                )
            )
        }
    }
}
