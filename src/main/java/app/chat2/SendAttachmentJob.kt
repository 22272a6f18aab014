/*
 * Reports the removal of an attachment to analytics, then removes it from the session's pending
 * queries on the main dispatcher, and then completes the given deferred.
 */
package app.chat2

import analytics.events.DetachedFiles
import analytics.events.FileUploadCanceled
import analytics.events.WorkflowAction
import app.attachments.MessageContent
import app.attachments.TextContent
import app.tracking.toTrackedFiles
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withContext

class SendAttachmentJob(
    private val completion: CompletableDeferred<Unit>,
    private val session: app.chat2.ChatViewModel,
    private val attachment: MessageContent
) {
    suspend fun invokeSuspend() {
        val contstate = completion
        val attachmentsList = toTrackedFiles(listOf(attachment))

        // Text content is tracked as DetachedFiles, and any other content as FileUploadCanceled.
        val analyticsData: WorkflowAction = if (attachment is TextContent) {
            DetachedFiles(attachmentsList)
        } else {
            FileUploadCanceled(attachmentsList)
        }

        session.analytics.track(analyticsData)

        val removeJob = RemoveItemJob(session, attachment)
        withContext(session.mainDispatcher) { removeJob.invokeSuspend() }
        // Completes only after the removal has finished, so whoever awaits it sees the item gone;
        // an earlier exception leaves it incomplete.
        contstate.complete(Unit)
    }
}
