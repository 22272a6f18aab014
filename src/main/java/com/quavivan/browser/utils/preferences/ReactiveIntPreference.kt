/*
 * Keeps one Int preference in a field, a StateFlow and SharedPreferences, and serves it as a
 * delegated property of Settings. Each write, through setValue or postIncrement, updates the field
 * and the flow before persisting the value. The companion map holds one instance per preference
 * name.
 */
package com.quavivan.browser.utils.preferences

import android.content.Context
import androidx.core.content.edit
import kotlinx.coroutines.flow.MutableStateFlow
import org.mozilla.fenix.utils.Settings
import kotlin.reflect.KProperty

class ReactiveIntPreference(
    context: Context,
    private val preferenceName: String,
    defaultValue: Int,
): ReactivePreference<Int> {
    /**
     * Always opens the fixed private file, because this class takes no SharedPreferences argument.
     */
    private val preferences = context.getSharedPreferences("you_shared_preferences", Context.MODE_PRIVATE)!!
    private var current: Int = preferences.getInt(preferenceName, defaultValue)
    val state = MutableStateFlow(current)
    override fun getValue(thisRef: Settings, property: KProperty<*>): Int {
        return current
    }
    override fun setValue(thisRef: Settings, property: KProperty<*>, value: Int) {
        current = value
        state.value = current
        preferences.edit{
            putInt(preferenceName, current)
        }
    }
    /**
     * Adds one to the flow's value, which each write keeps equal to current. For example, a stored
     * 4 becomes 5 in the field, the flow and storage.
     */
    fun postIncrement() {
        val next = state.value + 1
        current = next
        state.value = next
        preferences.edit{
            putInt(preferenceName, next)
        }
    }
    companion object {
        /**
         * A cached instance keeps its first default value, because getOrPut only builds a new
         * instance for a name it has not seen.
         */
        val instances = mutableMapOf<String, ReactiveIntPreference>()
        fun getFromPreferenceName(
            context: Context,
            preferenceName: String,
            defaultValue: Int = 0
        ) = instances.getOrPut(preferenceName){ReactiveIntPreference(context, preferenceName, defaultValue)}
    }
}
