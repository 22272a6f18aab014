package app.attachments

import app.di.DiHolder
import kotlinx.coroutines.Job
import kotlinx.serialization.Serializable
import r8.x_2

/**
 * Equality and hashing compare byte contents, not array identity. uploadJob is left out of both,
 * so starting or clearing an upload never changes equality or hash.
 */
@Serializable
class InMemoryImage(
    override val originalFilename: String,
    override val bytes: ByteArray,
    override val byteCount: Long,
    override val nameWithoutExtension: String = x_2.S0(originalFilename),
    override val extension: String = x_2.O0(originalFilename),
    override val mimeType: String? = null
) : Attachment, JobAttachment {
    override fun toFileWith(type: String) = DiHolder.toUploadedAttachment(this, type)
    override val name: String
        get() = originalFilename
    /**
     * This is the only mutable field. It is excluded from equals and hashCode but still printed by
     * toString.
     */
    override var uploadJob: Job? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class.java != other::class.java) return false

        other as InMemoryImage

        if (originalFilename != other.originalFilename) return false
        if (!bytes.contentEquals(other.bytes)) return false
        // byteCount is checked on its own and is never derived from bytes.size.
        if (byteCount != other.byteCount) return false
        if (nameWithoutExtension != other.nameWithoutExtension) return false
        if (extension != other.extension) return false
        if (mimeType != other.mimeType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = originalFilename.hashCode()
        result = 31 * result + bytes.contentHashCode()
        result = 31 * result + byteCount.hashCode()
        result = 31 * result + nameWithoutExtension.hashCode()
        result = 31 * result + extension.hashCode()
        result = 31 * result + (mimeType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Prints every byte, so the string grows with the image size.
        return "InMemoryImage(originalFilename=$originalFilename, bytes=${bytes.contentToString()}, byteCount=$byteCount, nameWithoutExtension=$nameWithoutExtension, extension=$extension, mimeType=$mimeType, uploadJob=$uploadJob)"
    }
}
