package app.attachments

import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.Serializable
import kotlinx.coroutines.Job

/**
 * Serializable in-memory attachment file. `uploadJob` is set after creation
 * and is left out of [equals] and [hashCode].
 */
@Serializable(with = InMemoryFileSerializer::class)
data class InMemoryFile(
    override val originalFilename: String,
    override val bytes: ByteArray,
    override val byteCount: Long,
    override val nameWithoutExtension: String = originalFilename.substringBeforeLast("."),
    override val extension: String = originalFilename.substringAfterLast(".", ""),
    override val mimeType: String? = null,
) : FileAttachment, JobAttachment {
    /**
     * This property is mutable and outside the constructor, so copy() does not carry it over, and
     * equals and hashCode ignore it.
     */
    override var uploadJob: Job? = null

    override val name: String get() = originalFilename

    // An uploaded picture stays an image, with its bytes, so the question shows it and opens it in the viewer.
    override fun withRemoteName(generatedFilename: String): GeneratedAttachment =
        if (mimeType?.startsWith("image/") == true) UploadedImage(originalFilename, generatedFilename, bytes, byteCount, nameWithoutExtension, extension, mimeType) else
        UploadedFile(originalFilename, generatedFilename, byteCount, nameWithoutExtension, extension, mimeType)

    fun attachUploadJob(job: Job?) {
        uploadJob = job
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, not just an InMemoryFile type check.
        if (other == null || this::class.java != other::class.java) return false

        other as InMemoryFile

        if (originalFilename != other.originalFilename) return false
        // == on a ByteArray compares references, so the contents are compared with contentEquals.
        // hashCode uses contentHashCode to stay consistent with this.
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
        // mimeType may be null. Kotlin's hashCode on a nullable value returns 0 for null.
        result = 31 * result + mimeType.hashCode()
        return result
    }

    override fun toString(): String =
        "InMemoryFile(originalFilename=$originalFilename, bytes=${bytes.contentToString()}, byteCount=$byteCount, " +
            "nameWithoutExtension=$nameWithoutExtension, extension=$extension, mimeType=$mimeType, uploadJob=$uploadJob)"

    companion object {
        /**
         * Only index 6, uploadJob, needs a serializer from here. Because it is polymorphic over
         * Job, the concrete job class must be registered in the serializers module, or encoding a
         * non-null job throws.
         */
        val serializers: Array<KSerializer<*>?> =
            arrayOf(null, null, null, null, null, null, PolymorphicSerializer(Job::class))
    }
}
