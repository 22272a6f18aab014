package app.prefs

import L8.e_2
import L8.i
import L8.k_2

@Suppress("ClassName", "UNCHECKED_CAST")
class PreferenceIntActionLambda : () -> Any? {
  /**
   * Both constructors share these fields. action selects the branch (0 or 1), and validationError
   * holds either the callback or the descriptor.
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

  constructor(
    value: String,
    descriptor: k_2,
    index: Int,
    source: i,
  ) : super() {
    this.action = 1
    this.key = value
    this.defaultValue = index
    this.validationError = descriptor
    this.store = source
  }

  override fun invoke(): Any? {
    when (action) {
      0 -> {
        val storage = store as PreferenceStore
        val value = storage.preferences.getInt(key, defaultValue)
        (validationError as (Int) -> Unit).invoke(value)
        return Unit
      }

      else -> {
        // In this branch, key holds the string that failed and defaultValue holds the index into
        // descriptor.a.
        return "Can not interpret the string '${key}' as ${((validationError as k_2).a[defaultValue] as e_2).b}: ${(store as i).d()}"
      }
    }
  }
}
