package app.chat.tasks

import java.io.Serializable

/**
 * The bytes of a platform file or image.
 */
data class PlatformBytes(
    val bytes: ByteArray
) : Serializable {

    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as PlatformBytes
        return bytes.contentEquals(other.bytes)
    }

    /**
     * Content hash keeps hashCode consistent with the content-based equals above.
     */
    override fun hashCode(): Int = bytes.contentHashCode()
}
