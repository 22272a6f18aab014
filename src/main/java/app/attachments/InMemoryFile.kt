package app.attachments

import app.http2.DiHolder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.Serializable
import r8.x_2
import v8.g0_2
import v8.i0_2

/**
 * Serializable in-memory attachment file. `uploadJob` is set after creation
 * and is left out of [equals] and [hashCode].
 */
@Serializable(with = InMemoryFileSerializer::class)
data class InMemoryFile(
    override val originalFilename: String,
    override val bytes: ByteArray,
    override val byteCount: Long,
    override val nameWithoutExtension: String = x_2.S0(originalFilename),
    override val extension: String = x_2.O0(originalFilename),
    override val mimeType: String? = null,
) : GeneratedAttachment, JobAttachment {
    /**
     * This property is mutable and outside the constructor, so copy() does not carry it over, and
     * equals and hashCode ignore it.
     */
    var uploadJob: g0_2? = null

    override val name: String get() = originalFilename

    override fun toUploadSource(flowId: String?): TextContent =
        DiHolder.createTextContent(this, flowId)

    override fun attachUploadJob(job: i0_2?) {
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
         * g0_2, the concrete job class must be registered in the serializers module, or encoding a
         * non-null job throws.
         */
        val serializers: Array<KSerializer<*>?> =
            arrayOf(null, null, null, null, null, null, PolymorphicSerializer(g0_2::class))
    }
}
