/*
 * With a cached entry, requests a share URL from the chat API using its chat id, its title and the
 * current user's id; without one, returns the result of generateTitle.
 */
package com.quavivan.chat.ui.viewmodel

import app.chat2.ChatViewModel
import chat.history.entry.HistoryEntry
import kotlinx.coroutines.withContext

/**
 * Generates a share URL for the current chat.
 */
class ShareUrlLoader(
    private val model: CHRPViewModel,
    private val cachedChat: HistoryEntry?,
) {
    suspend fun shareUrl(): String? {
        if (cachedChat != null) {
            val ai = model.chat.chat as ChatViewModel
            val user = ai.auth.currentUser() ?: return null
            val userId = user.resolveId() ?: return null
            val chatId = cachedChat.chatId
            // A missing title is sent as an empty string.
            val title = cachedChat.title ?: ""
            return withContext(ai.ioDispatcher) {
                // Results that are not a String become null.
                ai.api.generateShareUrl(chatId, userId, title) as? String
            }
        }
        return (model.chat.chat as ChatViewModel).generateTitle()
    }
}
