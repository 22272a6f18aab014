/*
 * Wraps a single long timestamp stored under the fixed key "signInUpfrontLastShownEpochSec",
 * readable and writable through `value`, a lazily built Flow, or property delegation. Reads use
 * getLong on that key and fall back to 0L, writing the fallback back. Every write goes through
 * putLastShownEpochSec instead of a key-based put.
 */
package app.preferences

import app.chat2.SwitchInvoker
import app.chat.util.AppHelpers
import app.prefs.PreferenceStore
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class EpochSecPreference(
	val settings: PreferenceStore,
	val scope: CoroutineScope
) : PreferenceSource<Long> {

	val valueHolder: Lazy<*>

	@Suppress("UNCHECKED_CAST")
	override val flow: Flow<Long>
        get() {
            return valueHolder.value as Flow<Long>
        }

	override var value: Long
		get() {
			// Reads the stored value with the getter matching its type
			val type: KClass<*> = Long::class
			// `type` is fixed to Long::class, so only the getLong branch runs.
			val l: Long? = when (type) {
				Int::class -> settings.getInt("signInUpfrontLastShownEpochSec") as Long?
				Long::class -> settings.getLong("signInUpfrontLastShownEpochSec")
				String::class -> settings.getStringOrNull("signInUpfrontLastShownEpochSec") as Long?
				Float::class -> settings.getFloat("signInUpfrontLastShownEpochSec") as Long?
				Double::class -> settings.getDouble("signInUpfrontLastShownEpochSec") as Long?
				Boolean::class -> settings.getBoolean("signInUpfrontLastShownEpochSec") as Long?
				else -> throw IllegalArgumentException("Invalid type!")
			}
			val longValue: Long
			if (l != null) {
				longValue = l
			} else {
				// With nothing stored, the read returns 0L and persists it, so later reads find a
				// stored value.
				longValue = 0L
				settings.putLastShownEpochSec(0L)
			}
			return longValue
		}
		set(value) {
			settings.putLastShownEpochSec(value)
		}

	init {
		valueHolder = AppHelpers.lazy(
			SwitchInvoker(16, this)
		)
	}

	/**
	 * Delegated reads share the getter's 0L fallback.
	 */
	operator fun getValue(thisRef: Any?, property: KProperty<*>): Long {
		return value
	}

	/**
	 * Delegated writes use the same store call as the `value` setter.
	 */
	operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
		settings.putLastShownEpochSec(value)
	}
}
