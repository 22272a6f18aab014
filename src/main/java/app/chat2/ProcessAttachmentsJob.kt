/*
 * Downloads the UploadedImage attachments of a question and returns what mapItemsAsync yields;
 * other attachment kinds are left out.
 */
package app.chat2

import app.attachments.UploadedImage
import app.chat.tasks.mapItemsAsync
import kotlinx.coroutines.coroutineScope

class ProcessAttachmentsJob(
    private val source: app.chat.model.Question,
    private val session: app.chat2.ChatViewModel
) {
    suspend fun invokeSuspend(): Any? {
        val components = source.attachments
        val attachments = components.filterIsInstance<UploadedImage>()
        val download: suspend (UploadedImage) -> UploadedImage = {
            DownloadAttachmentJob(session, it).invokeSuspend()
        }
        // An image whose download yields no bytes comes back unchanged.
        val mapData = attachments.mapItemsAsync(download)
        return mapData
    }
}
