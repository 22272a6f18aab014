/*
 * Reads the stored boolean once, then registers a store listener that forwards each update with
 * trySend, and the registration lasts until the producer channel closes.
 */
package app.prefs.async

import app.prefs.PreferenceActionLambda
import app.prefs.PreferenceStore
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

// Sends the current value, then every change, until the channel is closed.
public suspend fun GetBooleanPrefContinuation(
    context: ProducerScope<Boolean>,
    prefs: PreferenceStore,
    key: String,
    default: Boolean,
) {
    context.send(prefs.preferences.getBoolean(key, default))
    val registration = prefs.observe(
        key,
        PreferenceActionLambda({ it: Boolean -> context.trySend(it) }, prefs, key, default, 0),
    )
    // Suspends until the consumer cancels or closes the channel, then unregisters so the store
    // stops calling the forwarding lambda.
    context.awaitClose { registration.unregister() }
}
