/*
 * Re-sends analytics events kept in a local store. It first trims the store by size and age. It
 * then raises each remaining event's attempt count and logs the event again, handing log a
 * callback that deletes that row. Nothing happens when no DAO is given.
 */
package org.mozilla.fenix

import com.quavivan.browser.analytics.model.Event
import com.quavivan.browser.analytics.model.log
import java.time.Instant
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import org.mozilla.fenix.components.database.dao.StoredEventDao

/**
 * Checks if there are stored analytic events that need to be re-sent
 */
class HomeActivityCheckStoredAnalyticEvents(
    private val storedEventDao: StoredEventDao?,
    private val activity: HomeActivity
) {
    suspend operator fun invoke() {
        storedEventDao?.let { dao ->

            // Trim the store when it has grown too large.
            val eventsCount = dao.getEventCount()
            // Over 1000 rows, the whole store is cleared. From 502 to 1000 rows, only rows from
            // the last week (604800 seconds) are kept. At 501 or fewer, nothing is trimmed.
            if (eventsCount > 1000) {
                dao.clearStoredEvents()
            } else if (eventsCount in 502..1000) {
                dao.deleteStoredEventsOlderThanAWeek(Instant.now().epochSecond - 604800)
            }

            val sentEvents = dao.getAllStoredEvents().orEmpty()
            for (sentEvent in sentEvents) {
                val attempts = sentEvent.attempts
                // The count is raised and saved before the resend. So a row whose send never
                // completes is still deleted on the first pass after its count exceeds 3.
                if (attempts > 3) {
                    dao.deleteStoredEvent(sentEvent)
                } else {
                    sentEvent.attempts = attempts + 1
                    dao.updateStoredEvent(sentEvent)
                    val event = Json.decodeFromString<Event>(sentEvent.event)
                    event.log(activity.applicationContext, HomeActivityCheckStoredEventDelete(dao, sentEvent))
                }
            }
        }
    }
}
