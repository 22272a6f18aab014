/*
 * Wraps one boolean entry of a PreferenceStore under `key`, readable and writable through `value`,
 * a Flow, or property delegation. A read that finds nothing stored returns `defaultValue` and
 * writes it back, so the first read saves the default. Writes always go straight to putBoolean,
 * and the flow is built lazily on first access.
 */
package app.preferences

import app.chat2.SwitchInvoker
import app.chat.util.AppHelpers
import app.prefs.PreferenceStore
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class BooleanPreference(
	val settings: PreferenceStore,
	val scope: CoroutineScope,
	val key: String,
	val defaultValue: Boolean
) : PreferenceSource<Boolean> {

	/**
	 * Set once in init from AppHelpers.lazy; only `flow` reads it, casting its content to
	 * Flow<Boolean>.
	 */
	val valueHolder: Lazy<*>

	@Suppress("UNCHECKED_CAST")
	override val flow: Flow<Boolean>
        get() {
            return valueHolder.value as Flow<Boolean>
        }

	override var value: Boolean
		get() {
			// Reads the stored value with the getter matching its type
			val type: KClass<*> = Boolean::class
			// `type` is fixed to Boolean::class, so only the getBoolean branch ever runs.
			val b: Boolean? = when (type) {
				Int::class -> settings.getInt(key) as Boolean?
				Long::class -> settings.getLong(key) as Boolean?
				String::class -> settings.getStringOrNull(key) as Boolean?
				Float::class -> settings.getFloat(key) as Boolean?
				Double::class -> settings.getDouble(key) as Boolean?
				Boolean::class -> settings.getBoolean(key)
				else -> throw IllegalArgumentException("Invalid type!")
			}
			val booleanValue: Boolean
			if (b != null) {
				booleanValue = b
			} else {
				// A null read stores the default. For example, with the key unset and a default of
				// false, the read returns false and saves false, so later reads find a stored
				// entry.
				booleanValue = defaultValue
				settings.putBoolean(key, booleanValue)
			}
			return booleanValue
		}
		set(value) {
			settings.putBoolean(key, value)
		}

	init {
		valueHolder = AppHelpers.lazy(
			SwitchInvoker(14, this)
		)
	}

    /**
     * Delegated reads go through `value`, so they get the same default fallback and write-back.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
        return value
	}

	operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        settings.putBoolean(key, value)
	}
}
