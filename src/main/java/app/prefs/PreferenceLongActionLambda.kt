package app.prefs

import A0.F_2
import x0.T_2
import z0.N_2

@Suppress("ClassName", "UNCHECKED_CAST")
internal class PreferenceLongActionLambda(
  private val action: Any?,
  private val preferenceStore: Any?,
  private val defaultValue: Long,
  private val kind: Int,
) : () -> Any? {
  override fun invoke(): Any? {
    when (kind) {
      0 -> {
        val store = preferenceStore as PreferenceStore
        // The key is fixed here, the same one putLastShownEpochSec writes.
        val value =
          store.preferences.getLong(
            "signInUpfrontLastShownEpochSec",
            defaultValue
          )
        (action as (Long) -> Unit)(value)
        return Unit
      }

      else -> {
        val node = action as N_2
        // v decides whether the parent's own scope or the scope of its V0() delegate is used.
        val useDirectParent = o9.a_2.v(node.a)
        var scope: T_2? = null
        if (useDirectParent) {
          val parent = node.a().o
          if (parent != null) {
            scope = parent.i
          }
        } else {
          val parent = node.a().o
          if (parent != null) {
            val delegate = parent.V0()
            if (delegate != null) {
              scope = delegate.i
            }
          }
        }
        // Falls back to the owner view's scope when no parent scope is available.
        val placementScope = scope ?: (preferenceStore as F_2).placementScope
        // The !! throws NullPointerException when V0() returns null.
        val placeable = node.a().V0()
        T_2.e(placementScope, placeable!!, defaultValue)
        return Unit
      }
    }
  }
}
