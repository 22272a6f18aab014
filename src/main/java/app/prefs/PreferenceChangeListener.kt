/*
 * Fires callback when the watched key's stored value differs from the last one seen, keeping that
 * value in the shared ref that PreferenceStore.observe seeds.
 */
package app.prefs

import android.content.SharedPreferences
import kotlin.jvm.internal.Ref

class PreferenceChangeListener(
  private val key: String,
  private val store: PreferenceStore,
  private val previousValue: Ref.ObjectRef<Any?>,
  private val callback: () -> Any?,
) : SharedPreferences.OnSharedPreferenceChangeListener {
  override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, changedKey: String?) {
    if (changedKey == key) {
      val newValue = store.preferences.all[key]
      // Rewriting an equal value does not fire the callback.
      if (previousValue.element != newValue) {
        callback()
        previousValue.element = newValue
      }
    }
  }
}
