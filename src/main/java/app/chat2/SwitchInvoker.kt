package app.chat2

import kotlin.jvm.internal.Ref
import app.preferences.syncSetting
import app.prefs.PreferenceStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Runs the branch chosen by kind; each branch casts payload to its own type, so a mismatched
 * payload throws ClassCastException, and any other kind falls to the last branch.
 */
class SwitchInvoker(val kind: Int, val payload: Any?) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            17 -> {
                val preference = payload as app.preferences.SerializedPreference<Any?>
                val dataStore = preference.settings
                val key = preference.key
                val defaultValue = preference.serializedDefault
                val flow = callbackFlow<String> { syncSetting(dataStore, key, defaultValue) }.distinctUntilChanged()
                val mapped = flow.map { preference.resolveValue(it) }
                val current = preference.value
                return mapped.stateIn(preference.scope, SharingStarted.Eagerly, current)
            }

            16 -> {
                val preference = payload as app.preferences.EpochSecPreference
                val dataStore = preference.settings
                // This read passes no key of its own: the preference has one fixed key, and a
                // missing value reads as 0.
                val key = "signInUpfrontLastShownEpochSec"
                val flow = observeKey(dataStore, key) { dataStore.getLong(key) ?: 0L }.distinctUntilChanged()
                val current = preference.value
                return flow.stateIn(preference.scope, SharingStarted.Eagerly, current)
            }

            15 -> {
                val preference = payload as app.preferences.SwitchablePreference<*>
                val dataStore = preference.settings
                val key = preference.fallbackOrKey as String
                // A missing stored value reads as 0.
                val flow = observeKey(dataStore, key) { dataStore.getInt(key) ?: 0 }.distinctUntilChanged()
                val current = preference.loadInt
                return flow.stateIn(preference.themeOrScope as CoroutineScope, SharingStarted.Eagerly, current)
            }

            14 -> {
                val preference = payload as app.preferences.BooleanPreference
                val dataStore = preference.settings
                val key = preference.key
                val defaultValue = preference.defaultValue
                val flow = observeKey(dataStore, key) { dataStore.getBoolean(key) ?: defaultValue }.distinctUntilChanged()
                val current = preference.value
                return flow.stateIn(preference.scope, SharingStarted.Eagerly, current)
            }

            1 -> {
                // The array length is reported as the attempt count.
                return "Failed after " + (payload as Array<Long>).size + " attempts!"
            }

            // Kind 0 and, the other kinds being cut (see the README), any other value.
            else -> {
                return "Starting search retry " + (payload as Ref.IntRef).element
            }
        }
    }
}

/** The value of [key] in [store], read by [read] now and again whenever the key changes. */
private fun <T> observeKey(store: PreferenceStore, key: String, read: () -> T): Flow<T> = callbackFlow {
    send(read())
    val registration = store.observe(key) { trySend(read()) }
    awaitClose { registration.unregister() }
}
