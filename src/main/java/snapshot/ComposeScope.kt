package snapshot

import k8.n_2
import p.G_2
import p.J_2

class ComposeScope(
    parent: ParentComposer?,
) {
    var runtimeScope: ScopeOwner? = null
    var flags: Int = 0
    var parent: Composer2? = parent
    var anchor: n_2<*, *, *>? = null
        private set
    var index: Int = 0
    var lastValue: G_2? = null
    var currentValue: J_2? = null

    /**
     * Active only while attached to a parent and the runtime scope reports valid; a null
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
        // No parent also yields 1.
        return 1
    }

    fun release() {
        parent?.removeScope()
        // Cleared after removeScope so a second release cannot remove again, and isActive turns
        // false.
        parent = null
        lastValue = null
        currentValue = null
    }

    fun setInvalidated(invalidated: Boolean) {
        flags = if (invalidated) {
            // Only bit 0x20 changes; all other flag bits are kept.
            flags or 0x20
        } else {
            flags and 0x20.inv()
        }
    }

    fun setAnchor(d: n_2<*, *, *>?) {
        anchor = d
    }

    companion object {
        @JvmStatic
        fun hasChanged(source: DerivedState, record: J_2): Boolean {
            // A missing policy is reported, then DefaultEqualityPolicy is used.
            val policy = source.policy ?: run {
                reportInvalid()
                DefaultEqualityPolicy
            }
            return !policy.equivalent(source.currentRecord().value, record.b(source))
        }
    }
}
