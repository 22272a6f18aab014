/*
 * When invoked, reads the Long under the fixed key signInUpfrontLastShownEpochSec, or defaultValue
 * if it is absent, and passes it to action. PreferenceStore.putLastShownEpochSec writes that same
 * key.
 */
package app.prefs

@Suppress("ClassName", "UNCHECKED_CAST")
internal class PreferenceLongActionLambda(
  private val action: Any?,
  private val preferenceStore: Any?,
  private val defaultValue: Long,
  private val kind: Int,
) : () -> Any? {
  override fun invoke(): Any? {
    when (kind) {
      // Kind 0, the only branch.
      else -> {
        val store = preferenceStore as PreferenceStore
        val value =
          store.preferences.getLong(
            "signInUpfrontLastShownEpochSec",
            defaultValue
          )
        (action as (Long) -> Unit)(value)
        return Unit
      }
    }
  }
}
