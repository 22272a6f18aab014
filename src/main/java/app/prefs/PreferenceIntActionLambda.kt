/*
 * Defers an Int read. When invoked, it loads the value at key from the store and passes it to the
 * stored callback.
 */
package app.prefs

@Suppress("ClassName", "UNCHECKED_CAST")
class PreferenceIntActionLambda : () -> Any? {
  /**
   * action is always 0, and validationError holds the callback.
   */
  private val action: Int
  private val key: String
  private val defaultValue: Int
  private val store: Any?
  private val validationError: Any?

  constructor(
    action: (Int) -> Unit,
    preferenceStore: PreferenceStore,
    key: String,
    defaultValue: Int,
  ) : super() {
    this.action = 0
    this.key = key
    this.defaultValue = defaultValue
    this.validationError = action

    this.store = preferenceStore
  }

  override fun invoke(): Any? {
    when (action) {
      // Action 0, the only branch.
      else -> {
        val storage = store as PreferenceStore
        // getInt falls back to defaultValue only when key is absent. For example, with
        // defaultValue 5 and nothing stored, the callback receives 5.
        val value = storage.preferences.getInt(key, defaultValue)
        (validationError as (Int) -> Unit).invoke(value)
        return Unit
      }
    }
  }
}
