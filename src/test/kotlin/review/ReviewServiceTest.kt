package review

import android.os.Looper
import app.preferences.AppSettings
import com.quavivan.chat.awaitOnMainLooper
import com.quavivan.chat.startProgram
import di.DiHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The review prompt's service, as the app's DI container hands it out. The prompt becomes
 * eligible only after two days of use, two chats and three crash-free launches; with no store on
 * the device the review flow fails quietly and never reports completion.
 */
@RunWith(RobolectricTestRunner::class)
class ReviewServiceTest {
    @Test
    fun promptIsEligibleOnlyAfterSteadyUseAndTheStoreFlowFailsQuietly() {
        startProgram()
        val settings = DiHolder.diDirect.instance<AppSettings>()
        val service = DiHolder.diDirect.instance<ReviewService>()
        var eligible: Boolean? = null
        val watcher = CoroutineScope(Dispatchers.Unconfined)
        watcher.launch { service.state.collect { eligible = it } }
        try {
            awaitOnMainLooper(5_000) { eligible != null }
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse("a fresh install is not asked for a review", eligible!!)

            settings.cumulativeOpenDates = setOf(LocalDate(2026, 12, 1), LocalDate(2026, 12, 2))
            settings.chatsCreated = 2
            settings.crashFreeSessions = 3
            // Any change of the counted settings re-runs the check.
            settings.chatsCreated = 3
            awaitOnMainLooper(5_000) { eligible == true }

            var completed = false
            service.launchReview { completed = true }
            repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
            assertFalse("no store: the review flow never completes", completed)
        } finally {
            watcher.cancel()
        }
    }
}
