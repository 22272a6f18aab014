/*
 * Removes an attachment from pendingQueries under attachmentsLock, returning true only when it was
 * in the list.
 */
package app.chat2

import app.attachments.JobAttachment
import kotlinx.coroutines.sync.withLock

class RemoveAttachmentTask(
  private val session: ChatViewModel,
  private val attachment: JobAttachment
) {
  suspend operator fun invoke(): Boolean {
    return session.attachmentsLock.withLock {
      session.pendingQueries.remove(attachment)
    }
  }
}
