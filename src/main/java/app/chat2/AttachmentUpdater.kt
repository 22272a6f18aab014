/*
 * Swaps refreshed uploaded images into the session's queued messages, holding messagesLock for the
 * whole pass so the list stays unchanged between the scan and the writes.
 */
package app.chat2

import app.attachments.UploadedImage
import app.chat.model.Question
import kotlinx.coroutines.sync.withLock

class AttachmentUpdater(
  private val session: ChatViewModel,
  private val updatedImages: List<UploadedImage>
) {
  suspend operator fun invoke() {
    session.messagesLock.withLock {
      updatedImages.forEach { updatedImage ->
        val messages = session.queuedMessages
        for (i in messages.indices.reversed()) {
          val message = messages[i] as? Question ?: continue
          for (j in message.attachments.indices) {
            val item = message.attachments[j]
            if (item is UploadedImage &&
              item.generatedFilename == updatedImage.generatedFilename
            ) {
              val attachments = message.attachments.toMutableList().apply {
                set(j, updatedImage)
              }
              // The message is replaced by a copy, and break ends only this message's scan, so
              // other messages holding the same filename are updated too.
              messages[i] = message.copy(attachments = attachments)
              break
            }
          }
        }
      }
    }
  }
}
