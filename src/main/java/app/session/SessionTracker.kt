/*
 * Derives a Boolean state from stored preferences. At construction it reads and clears the
 * last-session crash flag and updates a crash-free session counter, then combines enabled with
 * three preference flows into a StateFlow that runs StartupCheck each time any of them emits.
 */
package app.session

import actions.ActionHandler
import app.logging.LoggingProviderWrapper
import app.logging.LoggingService
import app.preferences.AppSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.datetime.Clock

open class SessionTracker(
    val settings: AppSettings,
    crashReporting: LoggingService,
    val analytics: ActionHandler
) : SessionGate {
    val clock: Clock = Clock.System
    val enabled: MutableStateFlow<Boolean>
    val state: StateFlow<Boolean>

    init {
        // The crash flag is read once and cleared
        val crashSettings = (crashReporting as LoggingProviderWrapper).settings as AppSettings
        val previousCrashed = crashSettings.didCrashLastSession
        // Because the flag is cleared right after it is read, any later tracker built from the
        // same settings sees false and counts the session as clean.
        crashSettings.didCrashLastSession = false

        val store = settings as AppSettings
        // Example: a counter at 2 becomes 3 after a clean previous session, while a crash resets
        // it to 0 whatever its value was.
        if (previousCrashed) {
            // Previous session crashed — reset consecutive crash-free counter
            store.crashFreeSessions = 0
        } else {
            // Previous session was clean — increment crash-free counter
            store.crashFreeSessions += 1
        }

        val scope = CoroutineScope(Dispatchers.Main)
        enabled = MutableStateFlow(false)
        // With WhileSubscribed, the source flows are collected only while state has subscribers,
        // and state holds false until the first check result arrives.
        state = combine(
            enabled,
            store.chatsCreatedPref.flow,
            store.cumulativeOpenDatesPref.flow,
            store.ratingPromptTimeoutPref.flow,
            StartupCheck(this)
        ).stateIn(scope, SharingStarted.WhileSubscribed(), false)
    }
}
