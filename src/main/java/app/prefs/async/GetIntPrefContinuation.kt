/*
 * Mirrors an int preference as a stream: the first send can suspend until the consumer takes it,
 * and later values arrive through a listener registered for the same key and default.
 */
package app.prefs.async

import app.prefs.PreferenceIntActionLambda
import app.prefs.PreferenceStore
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

// Sends the current value, then every change, until the channel is closed.
public suspend fun GetIntPrefContinuation(
    __context: ProducerScope<Int>,
    prefs: PreferenceStore,
    key: String,
    default: Int,
) {
    __context.send(prefs.preferences.getInt(key, default))
    val registration = prefs.observe(
        key,
        PreferenceIntActionLambda({ it: Int -> __context.trySend(it) }, prefs, key, default),
    )
    // Unregistering on close stops the listener from sending into a closed channel.
    __context.awaitClose { registration.unregister() }
}
