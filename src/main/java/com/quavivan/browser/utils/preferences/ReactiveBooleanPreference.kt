/*
 * Keeps one Boolean preference in memory, in a StateFlow and in SharedPreferences, and serves it
 * as a delegated property of Settings. Reads return the in-memory value, which is loaded once at
 * construction. Every write goes through set. The companion map holds one instance per preference
 * name.
 */
package com.quavivan.browser.utils.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import kotlinx.coroutines.flow.MutableStateFlow
import org.mozilla.fenix.utils.Settings
import kotlin.reflect.KProperty

class ReactiveBooleanPreference(
    context: Context,
    private val preferenceName: String,
    defaultValue: Boolean,
    preferences: SharedPreferences?
): ReactivePreference<Boolean> {
    /**
     * When no SharedPreferences is passed in, a fixed private preferences file is opened instead.
     */
    private val preferences = preferences ?: context.getSharedPreferences("you_shared_preferences", Context.MODE_PRIVATE)!!
    var current: Boolean = this.preferences.getBoolean(preferenceName, defaultValue)
        private set
    val state = MutableStateFlow(current)
    override fun getValue(thisRef: Settings, property: KProperty<*>): Boolean {
        return current
    }
    override fun setValue(thisRef: Settings, property: KProperty<*>, value: Boolean) {
        set(value)
    }
    /**
     * Memory and the flow change first, so collectors see the new value before the edit, which
     * edit applies without blocking by default, reaches storage.
     */
    fun set(value:Boolean) {
        current = value
        state.value = current
        preferences.edit{
            putBoolean(preferenceName, current)
        }
    }
    companion object {
        /**
         * getOrPut returns the cached instance for a name, so later calls ignore their context,
         * default and preferences arguments.
         */
        val instances = mutableMapOf<String, ReactiveBooleanPreference>()
        fun getFromPreferenceName(
            context: Context,
            preferenceName: String,
            defaultValue: Boolean,
            preferences: SharedPreferences?
        ) = instances.getOrPut(preferenceName){ReactiveBooleanPreference(context, preferenceName, defaultValue, preferences)}
    }
}
