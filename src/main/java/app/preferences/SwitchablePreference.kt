/*
 * Serves two kinds of preference, chosen by constructor and recorded in `id`. When `id` is 0 it
 * holds a YouTheme enum under the fixed key "theme"; any other id holds an Int under a key the
 * caller gives. The fields themeOrScope and fallbackOrKey change meaning with `id`, so each
 * accessor branches on `id` before casting them. Reads go through loadTheme or loadInt. Writes and
 * the delegate setter store the enum's name, or the number's toInt, under the matching key. `flow`
 * returns a lazily built holder, made by LogMessage for themes and by SwitchInvoker otherwise.
 */
package app.preferences

import app.chat.util.AppHelpers
import app.chat2.SwitchInvoker
import app.prefs.PreferenceStore
import com.quavivan.chat.ui.theme.YouTheme
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST")
class SwitchablePreference<T> : PreferenceSource<T> {

    // 0: theme preference, otherwise: int preference
    val id: Int
    val settings: PreferenceStore
    // Default theme (id 0) or coroutine scope (otherwise)
    val themeOrScope: Any?
    // Fallback theme on read errors (id 0) or preference key (otherwise)
    val fallbackOrKey: Any?
    val valueHolder: Lazy<*>

    override val flow: Flow<T>
        get() {
            // Both branches cast the same way; which holder they get was decided by the
            // constructor.
            return when (id) {
                0 -> valueHolder.value as Flow<T>
                else -> valueHolder.value as Flow<T>
            }
        }

    /**
     * A stored name is parsed with valueOf. A name that matches no constant makes valueOf throw,
     * so the fallback theme is stored and returned. A missing entry stores and returns the default
     * theme.
     */
    val loadTheme: Enum<*>
        get() {
            var newTheme: YouTheme?
            try {
                // Reads the stored value with the getter matching its type
                val type: KClass<*> = String::class
                val s: String? = when (type) {
                    Int::class -> settings.getInt("theme") as String?
                    Long::class -> settings.getLong("theme") as String?
                    String::class -> settings.getStringOrNull("theme")
                    Float::class -> settings.getFloat("theme") as String?
                    Double::class -> settings.getDouble("theme") as String?
                    Boolean::class -> settings.getBoolean("theme") as String?
                    else -> throw IllegalArgumentException("Invalid type!")
                }
                newTheme = if (s != null) YouTheme.valueOf(s) else null
            } catch (iae: Exception) {
                // Catches any exception from the read or from valueOf, and overwrites the stored
                // name with the fallback theme.
                newTheme = fallbackOrKey as YouTheme
                settings.putString("theme", newTheme.name)
            }
            // Reached only when nothing was stored, since the catch branch always sets newTheme.
            if (newTheme == null) {
                newTheme = themeOrScope as YouTheme
                settings.putString("theme", newTheme.name)
            }
            return newTheme
        }

    /**
     * Meant for a non-zero `id`, where fallbackOrKey holds the String key.
     */
    val loadInt: Int
        get() {
            // Reads the stored value with the getter matching its type
            val type: KClass<*> = Int::class
            val key = fallbackOrKey as String
            // `type` is fixed to Int::class, so only getInt runs.
            val integer: Int? = when (type) {
                Int::class -> settings.getInt(key)
                Long::class -> settings.getLong(key) as Int?
                String::class -> settings.getStringOrNull(key) as Int?
                Float::class -> settings.getFloat(key) as Int?
                Double::class -> settings.getDouble(key) as Int?
                Boolean::class -> settings.getBoolean(key) as Int?
                else -> throw IllegalArgumentException("Invalid type!")
            }
            val intValue: Int
            if (integer != null) {
                intValue = integer
            } else {
                intValue = 0
                // A missing int is stored as 0. putInt takes the value first and the key second.
                settings.putInt(0, key)
            }
            return intValue
        }

    override var value: T
        get() {
            // The result is cast unchecked to T: the enum when `id` is 0, an Int otherwise.
            return when (id) {
                0 -> loadTheme
                else -> loadInt
            } as T
        }
        set(value) {
            if (id == 0) {
                val value1 = (value as Enum<*>).name
                settings.putString("theme", value1)
            } else {
                // toInt truncates, so writing 3.9 stores 3.
                val value1 = (value as Number).toInt()
                settings.putInt(value1, fallbackOrKey as String)
            }
        }

    /**
     * `theme` is returned for a missing entry and `fallbackTheme` for an unparseable one; `scope`
     * is only handed to LogMessage.
     */
    constructor(theme: T, settings: PreferenceStore, scope: CoroutineScope, fallbackTheme: T) {
        id = 0
        themeOrScope = theme
        this.settings = settings
        fallbackOrKey = fallbackTheme
        valueHolder = AppHelpers.lazy(LogMessage(settings, theme, scope, this, fallbackTheme))
    }

    /**
     * Stores `scope` in themeOrScope and `key` in fallbackOrKey, which loadInt and the setters
     * cast back to String.
     */
    constructor(settings: PreferenceStore, scope: CoroutineScope, key: String) {
        id = 1
        this.settings = settings
        themeOrScope = scope
        fallbackOrKey = key
        valueHolder = AppHelpers.lazy(SwitchInvoker(15, this))
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return value
    }

    /**
     * Performs the same writes as the `value` setter, branching on `id` in the same way.
     */
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        when (id) {
            0 -> settings.putString("theme", (value as Enum<*>).name)
            else -> settings.putInt((value as Number).toInt(), fallbackOrKey as String)
        }
    }
}
