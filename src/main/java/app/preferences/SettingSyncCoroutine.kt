/*
 * Sends the stored value of key or default, forwards each value the observer reports, and
 * unregisters the observer when the channel closes.
 */
package app.preferences

import app.prefs.PreferenceStore
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<String>.syncSetting(store: PreferenceStore, key: String, default: String) {
    send(store.getStringOrDefault(key, default))
    val listener = store.observeString(key, default) { trySend(it) }
    awaitClose { listener.unregister() }
}
