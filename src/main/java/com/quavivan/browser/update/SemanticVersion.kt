/*
 * Holds a three-part numeric version with value equality, hashing and ordering, and parses it from
 * a dotted string; Updater compares cutoff versions of this type.
 */
package com.quavivan.browser.update

class SemanticVersion(val major: Int, val minor: Int, val patch: Int) : Comparable<SemanticVersion> {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SemanticVersion) return false
        if (major != other.major) return false
        if (minor != other.minor) return false
        if (patch != other.patch) return false
        return true
    }

    /**
     * Uses the same three fields as equals, so equal versions hash alike.
     */
    override fun hashCode(): Int {
        return (major.times(31) + minor).times(31) + patch
    }

    override fun toString(): String {
        return "$major.$minor.$patch"
    }

    /**
     * The first nonzero part decides the order, and only the sign matters to <= and similar
     * operators; for example, 1.2.3 against 1.3.0 gives (2 - 3) * 1000 = -1000.
     */
    override fun compareTo(other: SemanticVersion): Int {
        var delta = (this.major - other.major) * 1000000
        if (delta != 0) return delta
        delta = (this.minor - other.minor) * 1000
        if (delta != 0) return delta
        return this.patch - other.patch
    }

    companion object {
        /**
         * Exposed to Java as a static field rather than through a getter.
         */
        @JvmField
        val zero = SemanticVersion(0, 0, 0)
        /**
         * Parts that are not integers are dropped before the count check, so "1.2.3" gives 1.2.3,
         * while "1.2" and "1.2.3-beta" (only [1, 2] remain) give null.
         */
        fun from(versionString: String): SemanticVersion? = versionString.split('.')
            .mapNotNull(String::toIntOrNull)
            .takeIf {
                it.size == 3
            }?.let {
                SemanticVersion(it[0], it[1], it[2])
            }
    }
}
