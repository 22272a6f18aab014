package com.quavivan.chat.ui.viewmodel

import diagnostics.Diagnostics
import app.logging.EmptyTag
import chat.history.entry.HistoryEntry
import kotlinx.coroutines.withContext
import logging.log
import repository.ChatImpl
import repository.ConversationImpl
import app.chat2.DeleteChatHistoryCoroutine

/**
 * Handles deletion of the current chat.
 */
class DeleteChatAction(private val model: CHRPViewModel) {
    private fun deleteChatFailureMessage(e: Exception): String =
        "Failed to delete chat: ${e.message}"

    suspend fun deleteChat() {
        try {
            val state = (model.chat.conversation() as ConversationImpl).state.value
            // queryId is filled from chatId as well. The entry only identifies the current
            // conversation.
            val entry = HistoryEntry(
                chatId = state.chatId,
                queryId = state.chatId,
                timestamp = state.timestamp,
            )
            val ai = model.chat as ChatImpl
            withContext(
                ai.dispatcher,
                DeleteChatHistoryCoroutine(ai, entry, null),
            )
            // The dialog hides only after the deletion returns. On failure it stays open, and the
            // error is only logged.
            model.hideDeleteDialog()
        } catch (e: Exception) {
            Diagnostics.logger().log(
                category = EmptyTag,
                parseHtml = false,
                message = { deleteChatFailureMessage(e) },
            )
        }
    }
}
