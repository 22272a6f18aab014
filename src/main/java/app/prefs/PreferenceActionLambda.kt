package app.prefs

import K.Q0_2
import K.R0_2
import U0.b_2
import s.n_2

@Suppress("UNCHECKED_CAST")
class PreferenceActionLambda(
  private val action: Any?,
  private val preferenceStore: Any?,
  private val key: Any?,
  private val defaultValue: Boolean,
  private val kind: Int,
) : () -> Any? {
  /**
   * Kind 0 reads the boolean and hands it to action. Any other kind builds a Q0_2 that starts
   * Hidden, with action attached.
   */
  override fun invoke(): Any? {
    when (kind) {
      0 -> {
        val store = preferenceStore as PreferenceStore
        val value = store.preferences.getBoolean(key as String, defaultValue)
        (action as (Boolean) -> Unit)(value)
        return Unit
      }

      else -> {
        val state = Q0_2(R0_2.Hidden, preferenceStore as n_2, defaultValue, key as (R0_2) -> Boolean)
        state.c = action as b_2
        return state
      }
    }
  }
}
