package app.prefs.async

import app.prefs.PreferenceStore
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

// Sends the current value, then every change, until the channel is closed.
public suspend fun GetStringPrefContinuation(
    context: ProducerScope<String?>,
    prefs: PreferenceStore,
    key: String,
    default: String,
) {
    // The initial value is sent first, so a collector sees it before any change notification.
    context.send(prefs.getStringOrDefault(key, default))
    val registration = prefs.observeString(key, default) { context.trySend(it) }
    context.awaitClose { registration.unregister() }
}
