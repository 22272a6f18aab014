/*
 * Streams a long preference whose key is fixed rather than passed in, and the same literal key
 * serves the initial read and the listener, so both must change together.
 */
package app.prefs.async

import app.prefs.PreferenceLongActionLambda
import app.prefs.PreferenceStore
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

// Sends the current value, then every change, until the channel is closed.
public suspend fun GetLongPrefContinuation(
    __context: ProducerScope<Long>,
    prefs: PreferenceStore,
    default: Long,
) {
    __context.send(prefs.preferences.getLong("signInUpfrontLastShownEpochSec", default))
    val registration = prefs.observe(
        "signInUpfrontLastShownEpochSec",
        PreferenceLongActionLambda({ it: Long -> __context.trySend(it) }, prefs, default, 0),
    )
    // Suspends until the channel closes, then removes the listener from the store.
    __context.awaitClose { registration.unregister() }
}
