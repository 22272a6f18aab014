/*
 * Holds an image's bytes in memory, with name parts taken from the original filename and an
 * optional MIME type. The companion array supplies a polymorphic serializer for the upload job,
 * and the serializer named in the annotation uses it. withRemoteName copies every field except
 * uploadJob into an UploadedImage. Equality and hashing compare byte contents rather than array
 * identity, and they leave out the mutable uploadJob.
 */
package app.attachments

import kotlinx.coroutines.Job
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.Serializable

/**
 * The name parts default from the last dot. "photo.final.jpg" gives "photo.final" and "jpg", while
 * "README" keeps the whole name and gets an empty extension. byteCount is stored as given and is
 * not checked against bytes.size.
 */
@Serializable(with = InMemoryImageSerializer::class)
class InMemoryImage(
    override val originalFilename: String,
    override val bytes: ByteArray,
    override val byteCount: Long,
    override val nameWithoutExtension: String = originalFilename.substringBeforeLast("."),
    override val extension: String = originalFilename.substringAfterLast(".", ""),
    override val mimeType: String? = null
) : Attachment, JobAttachment {
    /**
     * The new object receives the same bytes array reference, and uploadJob is not carried over.
     */
    override fun withRemoteName(generatedFilename: String): GeneratedAttachment =
        UploadedImage(originalFilename, generatedFilename, bytes, byteCount, nameWithoutExtension, extension, mimeType)
    override val name: String
        get() = originalFilename
    /**
     * This field is mutable and stays out of equals and hashCode, so assigning a job does not move
     * the object within hash-based collections.
     */
    override var uploadJob: Job? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class.java != other::class.java) return false

        other as InMemoryImage

        if (originalFilename != other.originalFilename) return false
        // contentEquals compares element by element, whereas == on arrays would compare only
        // references.
        if (!bytes.contentEquals(other.bytes)) return false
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

    companion object {
        /** Only index 6, uploadJob, needs a serializer from here, as in InMemoryFile. */
        val serializers: Array<KSerializer<*>?> =
            arrayOf(null, null, null, null, null, null, PolymorphicSerializer(Job::class))
    }
}
