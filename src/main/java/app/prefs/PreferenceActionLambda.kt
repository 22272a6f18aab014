package app.prefs

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.ui.unit.Density

@Suppress("UNCHECKED_CAST")
class PreferenceActionLambda(
  private val action: Any?,
  private val preferenceStore: Any?,
  private val key: Any?,
  private val defaultValue: Boolean,
  private val kind: Int,
) : () -> Any? {
  /**
   * Kind 0 reads the boolean and hands it to action. Any other kind builds a ModalBottomSheetState
   * that starts Hidden, with action as its Density.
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
        val state = ModalBottomSheetState(ModalBottomSheetValue.Hidden, action as Density, key as (ModalBottomSheetValue) -> Boolean, preferenceStore as AnimationSpec<Float>, defaultValue)
        return state
      }
    }
  }
}
