/*
 * Describes a file stored under a generated filename, keeping its original filename and byte
 * count. Name parts default from the last dot of the original name, and the MIME type defaults
 * from the extension. UploadedAttachmentSerializer encodes only the three leading constructor
 * fields and decodes every GeneratedAttachment back into this class, so those defaults are
 * recomputed on each decode.
 */
package app.attachments

import android.webkit.MimeTypeMap
import repository.ChatRepository
import di.DiHolder
import kotlinx.serialization.Serializable
import org.kodein.di.instance

/**
 * For example, "archive.tar.gz" gives nameWithoutExtension "archive.tar" and extension "gz".
 */
@Serializable(with = UploadedAttachmentSerializer::class)
class UploadedFile(
    override val originalFilename: String,
    override val generatedFilename: String,
    override val byteCount: Long,
    override val nameWithoutExtension: String = originalFilename.substringBeforeLast("."),
    override val extension: String = originalFilename.substringAfterLast(".", ""),
    // The repository is resolved first; the MIME type comes from the file extension.
    override val mimeType: String? = run {
        /**
         * The resolved repository is discarded. Any construction that omits mimeType therefore
         * reaches DiHolder.diDirect and the MimeTypeMap singleton, while passing mimeType skips
         * both.
         */
        DiHolder.diDirect.instance<ChatRepository>()
        /**
         * Returns null for an extension the map does not know.
         */
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(
            extension
        )
    }
) : FileAttachment, GeneratedAttachment {
    override val name: String
        get() = originalFilename

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so this check accepts only UploadedFile instances.
        if (other !is UploadedFile) return false

        if (originalFilename != other.originalFilename) return false
        if (generatedFilename != other.generatedFilename) return false
        if (byteCount != other.byteCount) return false
        if (nameWithoutExtension != other.nameWithoutExtension) return false
        if (extension != other.extension) return false
        if (mimeType != other.mimeType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = originalFilename.hashCode()
        result = 31 * result + generatedFilename.hashCode()
        result = 31 * result + byteCount.hashCode()
        result = 31 * result + nameWithoutExtension.hashCode()
        result = 31 * result + extension.hashCode()
        result = 31 * result + (mimeType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UploadedFile(originalFilename=$originalFilename, generatedFilename=$generatedFilename, byteCount=$byteCount, nameWithoutExtension=$nameWithoutExtension, extension=$extension, mimeType=$mimeType)"
    }
}
