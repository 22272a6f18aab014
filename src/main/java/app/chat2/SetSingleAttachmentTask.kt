/*
 * Makes the given attachment the only pending one; clear and add share one lock, so locked readers
 * never see an empty list.
 */
package app.chat2

import app.attachments.JobAttachment
import kotlinx.coroutines.sync.withLock

class SetSingleAttachmentTask(
  private val session: ChatViewModel,
  private val newAttachment: JobAttachment
) {
  suspend operator fun invoke() {
    session.attachmentsLock.withLock {
      session.pendingQueries.clear()
      session.pendingQueries.add(newAttachment)
    }
  }
}
