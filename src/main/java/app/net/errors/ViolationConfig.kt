/*
 * Holds, per key, the sets of allowed violations plus a set of flags. EMPTY is a shared instance
 * with neither.
 */
package app.net.errors

class ViolationConfig(allowedViolations: Map<String, Set<String>>, val flags: Set<String>) {
    val allowedViolations: LinkedHashMap<String, Set<String>>

    init {
        // The copy keeps the caller's iteration order. Later additions or removals in the passed
        // map don't reach this one.
        this.allowedViolations = LinkedHashMap(allowedViolations)
    }

    companion object {
        val EMPTY: ViolationConfig = ViolationConfig(emptyMap(), emptySet())
    }
}
