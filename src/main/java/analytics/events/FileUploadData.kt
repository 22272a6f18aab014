/*
 * Optional file-upload details (extension, byte size, picker type) that FileUploadDataSerializer
 * encodes under its own keys.
 */
package analytics.events

import kotlinx.serialization.Serializable

@Serializable(with = FileUploadDataSerializer::class)
data class FileUploadData(
    val extension: String? = null,
    val fileSizeBytes: Long? = null,
    val filePickerType: String? = null
)
