package app.preferences

import app.chat2.SwitchInvoker
import app.chat.util.AppHelpers
import app.prefs.PreferenceStore
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Long preference under a fixed key. A missing entry reads as 0 and 0 is written back.
 */
class EpochSecPreference(
	val settings: PreferenceStore,
	val scope: CoroutineScope
) : ActionHandler {

	val valueHolder: Lazy<*>

	override val flow: Flow<*>
        get() {
            return valueHolder.value as Flow<*>
        }

	override var value: Any?
		get() {
			// Reads the stored value with the getter matching its type
			val type: KClass<*> = Long::class
			val l: Long? = when (type) {
				Int::class -> settings.getIntOrNull("signInUpfrontLastShownEpochSec") as Long?
				Long::class -> settings.getLongOrNull("signInUpfrontLastShownEpochSec")
				String::class -> settings.getStringOrNull("signInUpfrontLastShownEpochSec") as Long?
				Float::class -> settings.getFloatOrNull("signInUpfrontLastShownEpochSec") as Long?
				Double::class -> settings.getDoubleOrNull("signInUpfrontLastShownEpochSec") as Long?
				Boolean::class -> settings.getBooleanOrNull("signInUpfrontLastShownEpochSec") as Long?
				else -> throw IllegalArgumentException("Invalid type!")
			}
			val longValue: Long
			if (l != null) {
				longValue = l
			} else {
				longValue = 0L
				settings.putLong(0L)
			}
			return longValue
		}
		set(value) {
			// Any Number is accepted and truncated to Long, e.g. 12.9 becomes 12.
			settings.putLong((value as Number).toLong())
		}

	init {
		valueHolder = AppHelpers.lazy(
			SwitchInvoker(16, this)
		)
	}
}
