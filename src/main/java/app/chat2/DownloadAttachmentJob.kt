/*
 * Downloads an attachment's contents from the app's download endpoint and returns a copy of the
 * attachment that carries the fetched bytes. The URL names the stored file by its generated
 * filename and passes the original filename as the user's filename. If no bytes come back, the
 * input attachment is returned as it is.
 */
package app.chat2

import app.attachments.UploadedImage
import app.chat.tasks.AndroidSystemApis
import app.di3.AppConfig
import app.url.UrlEncoder

/**
 * Background job that downloads an attachment for a session.
 */
class DownloadAttachmentJob(
    private val session: ChatViewModel,
    private var attachment: UploadedImage,
) {
    suspend fun invokeSuspend(): UploadedImage {
        val sessionLocal = session
        val attached = attachment
        val encodedOriginal = UrlEncoder.encode(attached.originalFilename)
        val encodedGenerated = UrlEncoder.encode(attached.generatedFilename)
        val parts = arrayOfNulls<String>(3)
        parts[0] = "filePath=$encodedGenerated"
        parts[1] = "userFilename=$encodedOriginal"
        parts[2] = "viewType=download"
        // Joins the three pairs with '&' after a leading '?', giving
        // ?filePath=G&userFilename=O&viewType=download, where G and O are the encoded names.
        val query = parts.joinToString("&", prefix = "?")
        val url = AppConfig.baseUrl + "/api/download" + query

        // Downloads the attachment bytes; without them the attachment is returned unchanged.
        val data = (sessionLocal.system as AndroidSystemApis).fetchBytes(url)
            ?: return attached

        // Every field except bytes is copied from the input attachment.
        return UploadedImage(
            originalFilename = attached.originalFilename,
            generatedFilename = attached.generatedFilename,
            bytes = data,
            byteCount = attached.byteCount,
            nameWithoutExtension = attached.nameWithoutExtension,
            extension = attached.extension,
            mimeType = attached.mimeType,
        )
    }
}
