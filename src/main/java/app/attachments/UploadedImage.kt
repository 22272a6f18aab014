/*
 * Holds an image that has a generated filename and still carries its bytes, original name parts
 * and MIME type, all passed in explicitly with no defaults. InMemoryImage.withRemoteName builds
 * one. Its serializer writes only the original name, generated name and byte count, and decoding
 * yields an UploadedFile, so the bytes do not survive a round trip.
 */
package app.attachments

import kotlinx.serialization.Serializable

@Serializable(with = UploadedAttachmentSerializer::class)
class UploadedImage(
    override val originalFilename: String,
    override val generatedFilename: String,
    val bytes: ByteArray,
    override val byteCount: Long,
    override val nameWithoutExtension: String,
    override val extension: String,
    override val mimeType: String?
) : Attachment, GeneratedAttachment {
    override val name: String
        get() = originalFilename

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact runtime class, as InMemoryImage does.
        if (other == null || this::class.java != other::class.java) return false

        other as UploadedImage

        if (originalFilename != other.originalFilename) return false
        if (generatedFilename != other.generatedFilename) return false
        // Bytes are compared by content, and contentHashCode below keeps the hash consistent with
        // this check.
        if (!bytes.contentEquals(other.bytes)) return false
        if (byteCount != other.byteCount) return false
        if (nameWithoutExtension != other.nameWithoutExtension) return false
        if (extension != other.extension) return false
        if (mimeType != other.mimeType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = originalFilename.hashCode()
        result = 31 * result + generatedFilename.hashCode()
        result = 31 * result + bytes.contentHashCode()
        result = 31 * result + byteCount.hashCode()
        result = 31 * result + nameWithoutExtension.hashCode()
        result = 31 * result + extension.hashCode()
        result = 31 * result + (mimeType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Includes every byte, so the text grows with the image.
        return "UploadedImage(originalFilename=$originalFilename, generatedFilename=$generatedFilename, bytes=${bytes.contentToString()}, byteCount=$byteCount, nameWithoutExtension=$nameWithoutExtension, extension=$extension, mimeType=$mimeType)"
    }
}
