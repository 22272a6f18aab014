/*
 * Holds an attached file's names, extension, content type and size, plus optional hash, storage,
 * integration, metadata and error strings that default to null.
 */
package app.chat.model

import kotlinx.serialization.Serializable

/**
 * The with argument makes kotlinx.serialization use PDFThumbnailSerializer for this class instead
 * of a plugin-generated one.
 */
@Serializable(with = PDFThumbnailSerializer::class)
data class PDFThumbnail(
    val userFilename: String,
    val filename: String,
    val originalFilename: String,
    val fileExtension: String,
    val fileContentType: String,
    val fileSize: Long,
    val hashedFilename: String? = null,
    val hashedFileContent: String? = null,
    val storageAccountType: String? = null,
    val cloudIntegration: String? = null,
    val metadataRecord: String? = null,
    val error: String? = null,
    val isInternalError: String? = null,
)
