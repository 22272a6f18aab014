/*
 * Runs the same send-then-observe loop on the fixed "theme" key: the current value or default
 * first, then observed values until close.
 */
package app.preferences

import app.prefs.PreferenceStore
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<String>.syncTheme(store: PreferenceStore, default: String) {
    send(store.getStringOrDefault("theme", default))
    val listener = store.observeString("theme", default) { trySend(it) }
    awaitClose { listener.unregister() }
}
