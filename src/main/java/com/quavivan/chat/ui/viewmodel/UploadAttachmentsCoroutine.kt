/*
 * Runs one attachment upload on the chat view model's IO dispatcher and turns the resulting
 * UploadStatus into a dialog on the CHRPViewModel or a debug log. The ChatViewModel is reached by
 * casting model.chat and its shared agent, so invoke throws ClassCastException if either cast
 * fails.
 */
package com.quavivan.chat.ui.viewmodel

import app.attachments.JobAttachment
import app.helpers.AppUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import app.chat2.AgentSelectionViewModel
import app.chat2.ChatViewModel
import app.chat2.UploadAttachmentTask
import app.chat2.UploadStatus

internal class UploadAttachmentsCoroutine(
    private val model: CHRPViewModel,
    private val method: String
) {
    suspend operator fun invoke(attachment: JobAttachment) {

        val chatViewModel = (model.chat as AgentSelectionViewModel).getSharedAgent() as ChatViewModel
        // The same job is added to the context and handed to the upload task
        val job = Job()
        // With job in the context, the block runs as a child of job instead of the caller's job,
        // and the task gets that same handle.
        val result = withContext(
            chatViewModel.ioDispatcher + job
        ) {
            UploadAttachmentTask(
                attachment,
                job,
                chatViewModel
            )()
        }

        // Only the two failure outcomes show a dialog to the user; success is only logged.
        when (result) {
            UploadStatus.Failure -> model.showUploadFailureDialog()
            UploadStatus.UnsupportedFile -> model.showUnsupportedFileUploadDialog(attachment.name)
            UploadStatus.Success -> {
                AppUtils.logDebug(
                    AppUtils.logger(),
                    null,
                    false,
                    null,
                    method,
                    null,
                    null,
                    { uploadSuccessMessage(attachment) },
                )
            }
        }
    }

    private fun uploadSuccessMessage(attachment: JobAttachment) =
        "Successfully uploaded '${attachment.name}'"
}
