package org.mozilla.fenix

import kotlinx.coroutines.CoroutineScope
import com.quavivan.browser.tracking.blockedTrackerActor
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject

/**
 * Launches and starts the blocked tracker actor.
 */
@Suppress("NestedBlockDepth")
fun FenixApplication.startBlockedTrackerActor(scope: CoroutineScope) {
    // Stored counts per tab id; unreadable data is ignored.
    val json = try {
        // Any parse failure, including a state that is not a String, starts with no stored counts.
        JSONObject(components.core.currentBlockedTrackersStorage.state.value as String)
    } catch (e: Exception) {
        null
    }
    // An empty object gives null rather than an empty map.
    var current = json?.keys()?.asSequence()?.associateWith {
        MutableStateFlow(
            json.getString(it).toInt(),
        )
    }?.takeIf { it.isNotEmpty() }?.toMutableMap()

    // cleanup: drop counts of tabs that no longer exist
    current?.let { map ->
        val tabIds = components.core.store.state.tabs.map { tab -> tab.id }.toSet()
        (map.keys - map.keys.intersect(tabIds)).forEach {
            map.remove(it)
        }
    }

    // Up to five messages are buffered; further trySend calls fail until the actor catches up.
    components.core.blockedTrackerActor = scope.blockedTrackerActor(current)
    // Set only after the actor has been assigned.
    coreInitialized = true
}
