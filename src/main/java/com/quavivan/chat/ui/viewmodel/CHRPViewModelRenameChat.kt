/*
 * Renames the open chat by copying its history entry with the new title. The original and updated
 * entries are passed first to renameChat and then to updateThreadTitle, and the dialog is closed
 * afterwards. An exception thrown before hideRenameDialog runs, including a failed cast, is only
 * logged, so the dialog stays open.
 */
package com.quavivan.chat.ui.viewmodel

import app.chat2.AgentSelectionViewModel
import app.chat2.ChatViewModel
import app.helpers.AppUtils
import chat.history.entry.HistoryEntry
import app.http.util.HttpUtils
import app.logging.EmptyTag

fun CHRPViewModel.renameChat(title: String) {
    try {
        val viewModel = chat as AgentSelectionViewModel
        val currentChat = (viewModel.getSharedAgent() as ChatViewModel).currentChat.value
        // If recents has no entry for this chat, a fallback entry is built that uses the chat id
        // as id, chatId and title, and the starred flag as pinned.
        val originalEntry = viewModel.recents.value.find {
            it.chatId == currentChat.id
        } ?: HistoryEntry(
            id = currentChat.id,
            chatId = currentChat.id,
            title = currentChat.id,
            isPinned = currentChat.isStarred
        )
        val updatedEntry = originalEntry.copy(title = title)
        viewModel.renameChat(originalEntry, updatedEntry)
        viewModel.updateThreadTitle(originalEntry, updatedEntry)
        hideRenameDialog()
    } catch (e: Exception) {
        AppUtils.logError(
            HttpUtils.getLogger(),
            EmptyTag,
            false,
            message = { "Failed to rename chat: ${e.message}" }
        )
    }
}
