/*
 * Holds an attached file's two names and its byte size, encoded by CachedChatAttachmentSerializer.
 */
package app.chat.model

import kotlinx.serialization.Serializable

@Serializable(with = CachedChatAttachmentSerializer::class)
data class CachedChatAttachment(
    val originalFilename: String,
    val generatedFilename: String,
    val byteCount: Long
)
