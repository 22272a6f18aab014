package app.session

import app.preferences.AppSettings
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime

/**
 * Re-runs on every emission from the combined flows and answers from the store, so a stale emitted
 * value never decides the result.
 */
class StartupCheck(val tracker: SessionTracker) :
    suspend (Boolean, Int, Set<LocalDate>, Instant) -> Boolean {

    override suspend fun invoke(
        enabled: Boolean,
        chatsCreated: Int,
        openDates: Set<LocalDate>,
        ratingPromptTimeout: Instant
    ): Boolean {
        // The emitted values only trigger a re-check; the current values are read from the store.
        if (tracker.enabled.value) return true
        val store = tracker.settings as AppSettings
        // At least two days with the app opened and two created chats are needed; an empty store returns false
        // here.
        if (store.cumulativeOpenDates.size < 2 || store.chatsCreated < 2) return false
        val lastStartup = store.ratingPromptTimeout
        // DISTANT_PAST means no start-up was recorded, so the day check is skipped.
        if (lastStartup != Instant.DISTANT_PAST) {
            // Require at least 4 days since the recorded start-up
            val today = tracker.clock.now().toLocalDateTime(TimeZone.UTC).date
            val lastDate = lastStartup.toLocalDateTime(TimeZone.UTC).date
            // Compared as UTC calendar dates: a start-up recorded on the 1st passes from the 5th
            // onward.
            if (today < lastDate.plus(4, DateTimeUnit.DAY)) return false
        }
        return store.crashFreeSessions >= 3
    }

}
