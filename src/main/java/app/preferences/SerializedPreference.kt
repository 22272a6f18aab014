/*
 * Stores a value of any type T as a string under `key`. `value` and the delegate getter both run
 * loadSerialized and then resolveValue. A missing entry is replaced by the serialized default,
 * which is written back. The string is then deserialized: Success yields its result, while Failure
 * tries the optional resolver and otherwise reports the error and returns `defaultValue`. The flow
 * is built lazily on first access.
 */
package app.preferences

import app.chat.tasks.Failure
import app.chat.tasks.Outcome
import app.chat.tasks.Success
import app.chat2.SwitchInvoker
import app.chat.util.AppHelpers
import app.di3.AppConfig
import app.logging.ErrorReporter
import app.prefs.PreferenceStore
import app.braze.calls.DeferredTask
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class SerializedPreference<T> internal constructor(
	val settings: PreferenceStore,
    val scope: CoroutineScope,
    val key: String,
	val defaultValue: T,
	serialize: (T) -> String,
	internal val deserialize: (String) -> Outcome,
	val resolver: ((String, Throwable, T) -> T?)?
) : PreferenceSource<T> {

    /**
     * Computed once in init. loadSerialized stores this string for a missing key, so the first
     * read saves the default in serialized form.
     */
    val serializedDefault: String

	val serialize: (T) -> String

	val valueHolder: Lazy<*>

	@Suppress("UNCHECKED_CAST")
	override val flow: Flow<T>
        get() {
            return valueHolder.value as Flow<T>
        }

    override var value: T
        get() {
            return resolveValue(loadSerialized())
        }
        set(value) {
            val value1 = serialize.invoke(value)
            settings.putString(key, value1)
        }

	init {
		// Uses the constructor parameter, because the `serialize` property is only assigned on the
		// next line.
		serializedDefault = serialize(defaultValue)
		this.serialize = serialize

		valueHolder = AppHelpers.lazy(
			SwitchInvoker(17, this)
		)
	}

	@Suppress("UNCHECKED_CAST")
	fun resolveValue(serialized: String): T {
		val deserialized = deserialize.invoke(serialized)
		return when (deserialized) {
			is Success<*> -> {
				deserialized.result as T
			}
			is Failure -> {
				val resolver = resolver
				val defaultValue = defaultValue
				val exception = deserialized.ex
				// The resolver gets the raw string, the exception and the default. A non-null
				// result is returned and nothing is reported; null falls through to reporting.
				if (resolver != null) {
					val value = resolver.invoke(serialized, exception, defaultValue)
					if (value != null)
						return value
				}
                val isDebug = AppConfig.config.debug
				// The stored string is left unchanged, so every later read of the same bad value
				// fails and reports again.
				ErrorReporter.error("Acme Settings", exception, DeferredTask(source = this, flag = isDebug, payload = serialized))
				defaultValue
			}
		}
	}

	fun loadSerialized(): String {
		// Reads the stored value with the getter matching its type
		val type: KClass<*> = String::class
		// `type` is fixed to String::class, so only getStringOrNull runs.
		var s: String? = when (type) {
			Int::class -> settings.getInt(key) as String?
			Long::class -> settings.getLong(key) as String?
			String::class -> settings.getStringOrNull(key)
			Float::class -> settings.getFloat(key) as String?
			Double::class -> settings.getDouble(key) as String?
			Boolean::class -> settings.getBoolean(key) as String?
			else -> throw IllegalArgumentException("Invalid type!")
		}
		// For an unset key, the read writes serializedDefault and resolveValue then deserializes
		// it back to the default.
		if (s == null) {
			s = serializedDefault
			settings.putString(key, s)
		}
		return s
	}

	operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
		return resolveValue(loadSerialized())
	}

	/**
	 * Writes the serialized string directly; nothing checks that `deserialize` can read it back.
	 */
	operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
		val value1 = serialize.invoke(value)
		settings.putString(key, value1)
	}
}
