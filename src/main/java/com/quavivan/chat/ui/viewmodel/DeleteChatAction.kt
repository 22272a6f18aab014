package com.quavivan.chat.ui.viewmodel

import app.helpers.AppUtils
import app.logging.EmptyTag
import chat.history.entry.HistoryEntry

/**
 * Handles deletion of the current chat.
 */
class DeleteChatAction(private val model: CHRPViewModel) {
    private fun deleteChatFailureMessage(e: Exception): String =
        "Failed to delete chat: ${e.message}"

    suspend fun deleteChat() {
        try {
            val state = model.chat.chat.chatState.value
            // id is filled from the chat id as well. The entry only identifies the current
            // conversation.
            val entry = HistoryEntry(
                id = state.id,
                chatId = state.id,
            )
            model.chat.deleteThread(entry.chatId)
            // The dialog hides only after the deletion returns. On failure it stays open, and the
            // error is only logged.
            model.hideDeleteDialog()
        } catch (e: Exception) {
            AppUtils.logError(
                AppUtils.logger(),
                baseScope = EmptyTag,
                isDebug = false,
                message = { deleteChatFailureMessage(e) },
            )
        }
    }
}
