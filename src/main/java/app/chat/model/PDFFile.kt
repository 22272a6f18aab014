/*
 * Describes an uploaded file by name, extension, content type and size, plus seven optional
 * nullable strings, with snake_case keys on the wire.
 */
package app.chat.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = PDFFileSerializer::class)
data class PDFFile(
    @SerialName("user_filename")
    val userFilename: String,
    @SerialName("filename")
    val filename: String,
    @SerialName("original_filename")
    val originalFilename: String,
    @SerialName("file_extension")
    val fileExtension: String,
    @SerialName("file_content_type")
    val fileContentType: String,
    @SerialName("file_size")
    val fileSize: Long,
    @SerialName("hashed_filename")
    val hashedFilename: String? = null,
    @SerialName("hashed_file_content")
    val hashedFileContent: String? = null,
    @SerialName("storage_account_type")
    val storageAccountType: String? = null,
    @SerialName("cloud_integration")
    val cloudIntegration: String? = null,
    @SerialName("metadata_record")
    val metadataRecord: String? = null,
    @SerialName("error")
    val error: String? = null,
    @SerialName("is_internal_error")
    val isInternalError: String? = null,
)
