package app.prefs

import android.content.SharedPreferences

/** A change listener registered on [preferences]; [unregister] removes it. */
class PreferenceRegistration(
  private val preferences: SharedPreferences,
  private val listener: SharedPreferences.OnSharedPreferenceChangeListener,
) {
  fun unregister() {
    preferences.unregisterOnSharedPreferenceChangeListener(listener)
  }
}
