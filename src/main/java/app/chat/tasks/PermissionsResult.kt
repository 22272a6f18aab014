/*
 * Wraps a per-permission granted array and overrides equality, hashing and toString to use the
 * array contents, since data class defaults would use the array's identity.
 */
package app.chat.tasks

data class PermissionsResult(
    val granted: Array<Boolean>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as PermissionsResult
        return granted.contentEquals(other.granted)
    }

    override fun hashCode(): Int {
        return granted.contentHashCode()
    }

    override fun toString(): String {
        return "RequestPermissions(granted=${granted.contentToString()})"
    }
}
