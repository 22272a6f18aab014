package com.quavivan.chat.ui.viewmodel

import app.attachments.JobAttachment
import kotlinx.coroutines.withContext
import logger.Logger
import logging.log
import loglevel.LogLevel
import app.chat2.AgentSelectionViewModel
import app.chat2.ChatViewModel
import app.chat2.UploadAttachmentTask
import session.UploadResult
import v8.D_2

internal class UploadAttachmentsCoroutine(
    private val model: CHRPViewModel,
    private val method: String
) {
    suspend operator fun invoke(attachment: JobAttachment) {

        // Both casts throw ClassCastException if the chat model is not an AgentSelectionViewModel
        // or its shared agent is not a ChatViewModel.
        val chatViewModel = (model.chat as AgentSelectionViewModel).getSharedAgent() as ChatViewModel
        // The same job is added to the context and handed to the upload task
        val job = D_2.d()
        // The caller stays suspended until the upload task returns, and the task runs on the chat
        // model's IO dispatcher.
        val result = withContext(
            chatViewModel.ioDispatcher + job
        ) {
            UploadAttachmentTask(
                attachment,
                job,
                chatViewModel
            ).run()
        }

        when (result) {
            UploadResult.FAILED_TO_UPLOAD -> model.showUploadFailureDialog()
            UploadResult.UNSUPPORTED_FILE_TYPE -> model.showUnsupportedFileUploadDialog(attachment.name)
            UploadResult.Success -> {
                // The message lambda defers building the string to the logger.
                log(
                    Logger.shared(),
                    LogLevel.Debug,
                    false,
                    null,
                    method,
                    null,
                    null,
                ) { uploadSuccessMessage(attachment) }
            }
        }
    }

    private fun uploadSuccessMessage(attachment: JobAttachment) =
        "Successfully uploaded '${attachment.name}'"
}
