/*
 * Links one scope to a parent Composer2 and holds a bit-flag word and two value maps. It also
 * compares a derived state's current value with a recorded one. After release the scope is
 * detached and isActive returns false.
 */
package snapshot

import android.util.Log
import androidx.collection.MutableObjectIntMap
import androidx.collection.MutableScatterMap
import androidx.compose.runtime.structuralEqualityPolicy

class ComposeScope(
    parent: Composer2?,
) {
    var runtimeScope: ScopeOwner? = null
    var flags: Int = 0
    var parent: Composer2? = parent
    var anchor: Function2<*, *, *>? = null
        private set
    var index: Int = 0
    var lastValue: MutableObjectIntMap<Any>? = null
    var currentValue: MutableScatterMap<DerivedState, Any?>? = null

    /**
     * Returns true only while a parent is attached and runtimeScope reports itself valid. A null
     * runtimeScope counts as inactive.
     */
    fun isActive(): Boolean = parent != null && runtimeScope?.isValid() == true

    fun resolveIndex(composable: Any?): Int {
        val parent = parent
        if (parent != null) {
            val result = parent.resolveIndexIn(this, composable)
            // 0 means the parent gave no result; fall back to 1
            if (result != 0) {
                return result
            }
        }
        return 1
    }

    fun release() {
        // The parent is told first, because this reference is its only route.
        parent?.removeScope()
        parent = null
        lastValue = null
        currentValue = null
    }

    fun setInvalidated(invalidated: Boolean) {
        // Only bit 0x20 changes: flags 0x21 becomes 0x01 when cleared.
        flags = if (invalidated) {
            flags or 0x20
        } else {
            flags and 0x20.inv()
        }
    }

    fun setAnchor(d: Function2<*, *, *>?) {
        anchor = d
    }

    companion object {
        private fun reportInvalid() {
            Log.w("ComposeScope", "Derived state has no mutation policy")
        }

        @JvmStatic
        fun hasChanged(source: DerivedState, record: MutableScatterMap<DerivedState, Any?>): Boolean {
            // A missing policy is logged and replaced by structural equality. The method returns
            // true when the current value is not equivalent to record's entry for source, and a
            // missing entry reads as null.
            val policy = source.policy ?: run {
                reportInvalid()
                structuralEqualityPolicy()
            }
            return !policy.equivalent(source.currentRecord().value, record[source])
        }
    }
}
