/*
 * Sends the current value of key or default first, then relays observed values until the channel
 * closes and the listener is unregistered.
 */
package app.preferences

import app.prefs.PreferenceStore
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<String>.syncSettingUpdates(store: PreferenceStore, key: String, default: String) {
    send(store.getStringOrDefault(key, default))
    val listener = store.observeString(key, default) { trySend(it) }
    awaitClose { listener.unregister() }
}
