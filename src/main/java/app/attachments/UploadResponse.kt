/*
 * Holds the filename from an upload reply, encoded by UploadResponseSerializer.
 */
package app.attachments

import kotlinx.serialization.Serializable

@Serializable(with = UploadResponseSerializer::class)
data class UploadResponse(val filename: String)
