/*
 * Request for a permission dialog over the given permission names.
 */
package app.chat.tasks

data class RequestPermissions(val permissions: Array<out String>) : ActivityResultRequest() {

    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as RequestPermissions
        // Order matters: [A, B] and [B, A] are unequal.
        return permissions.contentEquals(other.permissions)
    }

    override fun hashCode(): Int = permissions.contentHashCode()
}
