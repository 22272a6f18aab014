/*
 * Uploads one attachment. It first becomes the only pending item and the attach is tracked, then
 * the API result decides the outcome. Success swaps in the returned text content. Any other result
 * removes the attachment and maps to UnsupportedFile or Failure.
 */
package app.chat2

import analytics.events.AttachedFiles
import app.attachments.JobAttachment
import app.attachments.TextContent
import app.tracking.toTrackedFiles
import app.net.http.HttpStatus
import chat.result.ApiFailure
import chat.result.ApiSuccess
import chat.result.ClientError
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class UploadAttachmentTask(
  private val attachment: JobAttachment,
  private val scope: Job,
  private val session: ChatViewModel
) {
  suspend operator fun invoke(): UploadStatus {
    attachment.uploadJob = scope
    withContext(session.mainDispatcher) {
      SetSingleAttachmentTask(session, attachment).invoke()
    }
    session.analytics.track(
      AttachedFiles(toTrackedFiles(listOf(attachment)))
    )
    when (
      val addedAttachment = withContext(session.ioDispatcher) {
        session.api.uploadFile(attachment)
      }
    ) {
      is ApiSuccess -> {
        val uploaded = addedAttachment.result as TextContent
        session.attachmentsLock.withLock {
          // Index is -1 if the attachment left the list during the upload, for example when a
          // newer single attachment replaced it; that case counts as Failure.
          val index = session.pendingQueries.indexOf(attachment)
          val status = if (index == -1) UploadStatus.Failure
          else {
            session.pendingQueries[index] = uploaded
            UploadStatus.Success
          }
          return status
        }
      }

      else -> {
        withContext(session.mainDispatcher) {
          RemoveAttachmentTask(session, attachment).invoke()
        }
        // Only a ClientError whose status equals HttpStatus.UNSUPPORTED_FILE yields
        // UnsupportedFile; every other failure is Failure.
        return if (
          ((addedAttachment as ApiFailure).type as? ClientError)?.statusCode == HttpStatus.UNSUPPORTED_FILE
        ) UploadStatus.UnsupportedFile
        else UploadStatus.Failure
      }
    }
  }
}
