/*
 * Backs one string-stored preference key, either as a plain String that also works as a property
 * delegate, or as a Source or ChatKeyedEntry constant stored by its name. Synchronous reads go
 * through readRaw. readString and readEnum write a default back when the key is unset, and
 * readEnum also writes fallback back when the stored name fails to parse. The flow is built on
 * first access: a callback flow emits the stored string and later values, maps them to constants
 * for the enum kinds, and holds the result as a StateFlow in the given scope.
 */
package app.preferences

import app.promotion.ChatKeyedEntry
import app.promotion.Source
import app.prefs.PreferenceStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class PreferenceDelegate : PreferenceSource<Any> {
    /**
     * 0 holds a Source, 1 a ChatKeyedEntry, 2 a String; value, readEnum and the flows branch
     * on it.
     */
    val kind: Int
    val store: PreferenceStore

    // Enum default for the enum kinds, coroutine scope for the string kind.
    val defaultOrScope: Any
    val key: String
    /**
     * Enum kinds store and return this when the stored name fails to parse; the string kind stores
     * and returns it when the key is unset.
     */
    val fallback: Any
    /**
     * Lazy, so no store read and no collection starts until flow is first read.
     */
    val lazyFlow: Lazy<StateFlow<Any>>

    constructor(store: PreferenceStore, scope: CoroutineScope, key: String, default: String) {
        kind = 2
        this.store = store
        defaultOrScope = scope
        this.key = key
        fallback = default
        lazyFlow = lazy {
            // Eagerly starts collecting in scope at once; the initial value comes from readString,
            // which also stores the default when the key is unset.
            callbackFlow<String> { syncSetting(store, key, default) }
                .stateIn(scope, SharingStarted.Eagerly, readString())
        }
    }

    constructor(key: String, initial: Source, store: PreferenceStore, scope: CoroutineScope, fallback: Source) {
        kind = 0
        this.key = key
        defaultOrScope = initial
        this.store = store
        this.fallback = fallback
        lazyFlow = lazy {
            // An unknown name maps to fallback here without being written back, unlike readEnum;
            // initial.name is used when the key is unset.
            callbackFlow<String> { syncSetting(store, key, initial.name) }
                .map { runCatching { Source.valueOf(it) }.getOrDefault(fallback) }
                .stateIn(scope, SharingStarted.Eagerly, readEnum() as Source)
        }
    }

    constructor(key: String, initial: ChatKeyedEntry, store: PreferenceStore, scope: CoroutineScope, fallback: ChatKeyedEntry) {
        kind = 1
        this.key = key
        defaultOrScope = initial
        this.store = store
        this.fallback = fallback
        lazyFlow = lazy {
            callbackFlow<String> { syncSettingUpdates(store, key, initial.name) }
                .map { runCatching { ChatKeyedEntry.valueOf(it) }.getOrDefault(fallback) }
                .stateIn(scope, SharingStarted.Eagerly, readEnum() as ChatKeyedEntry)
        }
    }

    override val flow: StateFlow<Any>
        get() = lazyFlow.value

    // Reads the stored value, dispatching on the requested type like a reified lookup.
    private fun readRaw(): String? {
        val type: KClass<*> = String::class
        // Because type is String::class, this resolves to getStringOrNull, and callers treat a
        // null result as an unset key.
        return when (type) {
            Int::class -> store.getInt(key) as String?
            Long::class -> store.getLong(key) as String?
            String::class -> store.getStringOrNull(key)
            Float::class -> store.getFloat(key) as String?
            Double::class -> store.getDouble(key) as String?
            Boolean::class -> store.getBoolean(key) as String?
            else -> throw IllegalArgumentException("Invalid type!")
        }
    }

    fun readEnum(): Enum<*> {
        when (kind) {
            0 -> {
                // The try also covers readRaw, so a failing store read stores and returns
                // fallback, and so does an unknown name, because valueOf throws
                // IllegalArgumentException.
                var value: Source? = try {
                    val raw = readRaw()
                    if (raw != null) Source.valueOf(raw) else null
                } catch (e: Exception) {
                    val fallbackValue = fallback as Source
                    store.putString(key, fallbackValue.name)
                    fallbackValue
                }
                // Example: an absent key gives a null raw value, so the initial constant is stored
                // and returned.
                if (value == null) {
                    value = defaultOrScope as Source
                    store.putString(key, value.name)
                }
                return value
            }
            else -> {
                // Every kind other than 0 reaches this branch, so fallback and defaultOrScope must
                // be ChatKeyedEntry or the casts throw ClassCastException.
                var value: ChatKeyedEntry? = try {
                    val raw = readRaw()
                    if (raw != null) ChatKeyedEntry.valueOf(raw) else null
                } catch (e: Exception) {
                    val fallbackValue = fallback as ChatKeyedEntry
                    store.putString(key, fallbackValue.name)
                    fallbackValue
                }
                if (value == null) {
                    value = defaultOrScope as ChatKeyedEntry
                    store.putString(key, value.name)
                }
                return value
            }
        }
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): String {
        return readString()
    }

    fun readString(): String {
        var value = readRaw()
        // For an unset key the default string is stored before it is returned, so later reads find
        // it in the store.
        if (value == null) {
            value = fallback as String
            store.putString(key, value)
        }
        return value
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
        store.putString(key, value)
    }

    override var value: Any
        get() = when (kind) {
            0, 1 -> readEnum()
            else -> readString()
        }
        set(newValue) {
            when (kind) {
                // Enum kinds persist the constant's name, the form readEnum parses back with
                // valueOf; a value of the wrong type throws ClassCastException.
                0, 1 -> store.putString(key, (newValue as Enum<*>).name)
                else -> store.putString(key, newValue as String)
            }
        }
}
