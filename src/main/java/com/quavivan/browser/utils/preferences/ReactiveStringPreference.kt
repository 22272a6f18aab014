/*
 * Keeps one String preference in memory, in a StateFlow and in SharedPreferences, and serves it as
 * a delegated property of Settings. The value is read once at construction. After that, reads
 * return current, and setValue passes each write to set, which updates memory and the flow before
 * persisting. The companion map holds one instance per preference name.
 */
package com.quavivan.browser.utils.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import kotlinx.coroutines.flow.MutableStateFlow
import org.mozilla.fenix.utils.Settings
import kotlin.reflect.KProperty

class ReactiveStringPreference(
    context: Context,
    private val preferenceName: String,
    defaultValue: String,
    preferences: SharedPreferences?
): ReactivePreference<String> {
    private val preferences = preferences ?: context.getSharedPreferences("you_shared_preferences", Context.MODE_PRIVATE)!!
    /**
     * The default is used when the key is absent; the stored value is read only here.
     */
    var current: String = this.preferences.getString(preferenceName, defaultValue)!!
        private set
    val state = MutableStateFlow(current)
    override fun getValue(thisRef: Settings, property: KProperty<*>): String {
        return current
    }
    /**
     * Collectors see the new value before the edit reaches storage.
     */
    fun set(value: String) {
        current = value
        state.value = current
        preferences.edit{
            putString(preferenceName, current)
        }
    }
    override fun setValue(thisRef: Settings, property: KProperty<*>, value: String) = set(value)

    companion object {
        // Repeat lookups by name return the first instance and ignore their other arguments.
        val instances = mutableMapOf<String, ReactiveStringPreference>()
        fun getFromPreferenceName(
            context: Context,
            preferenceName: String,
            defaultValue: String,
            preferences: SharedPreferences?
        ) = instances.getOrPut(preferenceName){ReactiveStringPreference(context, preferenceName, defaultValue, preferences)}
    }
}
