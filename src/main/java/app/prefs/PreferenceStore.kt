/*
 * Wraps one SharedPreferences with typed getters, putters and change observation. Every getter
 * except getStringOrDefault returns null for an absent key rather than a default. Each put edits
 * one entry and finishes with commit() or apply() according to commitImmediately. observe pairs
 * the current value with a PreferenceChangeListener, so the callback fires only when the value
 * really changes.
 */
package app.prefs

import android.content.SharedPreferences

import kotlin.jvm.internal.Ref

/**
 * Typed access to values stored in [SharedPreferences].
 */
@Suppress("ClassName")
public class PreferenceStore(delegate: SharedPreferences) {
  public val preferences: SharedPreferences = delegate
  // Edits are written with commit() when set, otherwise with apply().
  public val commitImmediately: Boolean = false

  /**
   * Observes given key and invokes [callback] when its value changes.
   */
  public fun observe(key: String, callback: () -> Any?): PreferenceRegistration {
    val previousValue = Ref.ObjectRef<Any?>()
    // Seeding the ref with the current value means a first write of that same value does not fire
    // the callback.
    previousValue.element = preferences.all[key]

    val listener = PreferenceChangeListener(key, this, previousValue, callback)
    // SharedPreferences holds registered listeners weakly, so the listener must stay strongly
    // referenced to keep firing; it is handed to the returned registration.
    preferences.registerOnSharedPreferenceChangeListener(listener)
    return PreferenceRegistration(preferences, listener)
  }

  /**
   * Observes given string key and passes its current value to [callback] when it changes.
   */
  public fun observeString(
    key: String,
    defaultValue: String,
    callback: (value: String) -> (Unit)
  ): PreferenceRegistration {
    // The value is reread when the change arrives, so removing the key passes defaultValue to the
    // callback.
    return observe(key) { callback(getStringOrDefault(key, defaultValue)) }
  }

  // - Boolean helpers

  public fun getBoolean(key: String): Boolean? =
    if (preferences.contains(key)) preferences.getBoolean(key, false) else null

  public fun putBoolean(key: String, value: Boolean) {
    with(preferences.edit().putBoolean(key, value)) {
      // commitImmediately is a constant false, so this and every other put takes the apply()
      // branch, which writes asynchronously.
      if (commitImmediately) commit() else apply()
    }
  }

  /**
   * Writes the fixed key that PreferenceLongActionLambda reads.
   */
  public fun putLastShownEpochSec(epochSec: Long) {
    with(
      preferences.edit().putLong("signInUpfrontLastShownEpochSec", epochSec)
    ) {
      if (commitImmediately) commit() else apply()
    }
  }

  // - Double helpers

  public fun getDouble(key: String): Double? =
    if (preferences.contains(key))
      /**
       * Expects the double stored as a Long of its raw bits, so a value saved with putLong(key,
       * d.toRawBits()) reads back exactly as d.
       */
      Double.fromBits(preferences.getLong(key, 0.0.toRawBits()))
    else null

  // - Int helpers

  public fun getInt(key: String): Int? = if (preferences.contains(key)) preferences.getInt(key, 0) else null

  /**
   * Takes value before key, unlike putBoolean and putString.
   */
  public fun putInt(value: Int, key: String) {
    with(preferences.edit().putInt(key, value)) {
      if (commitImmediately) commit() else apply()
    }
  }

  // - Float helpers

  public fun getFloat(key: String): Float? = if (preferences.contains(key)) preferences.getFloat(key, 0f) else null

  // - String helpers

  public fun getStringOrNull(key: String): String? {
    return if (preferences.contains(key)) {
      preferences.getString(key, "")
    } else {
      null
    }
  }

  public fun putString(key: String, value: String) {
    with(preferences.edit().putString(key, value)) {
      if (commitImmediately) commit() else apply()
    }
  }

  public fun getStringOrDefault(key: String, defaultValue: String): String {
    // The elvis keeps the result non-null, because getString is declared nullable.
    return preferences.getString(key, defaultValue) ?: defaultValue
  }

  // - Long helpers

  public fun getLong(key: String): Long? = if (preferences.contains(key)) preferences.getLong(key, 0) else null
}
