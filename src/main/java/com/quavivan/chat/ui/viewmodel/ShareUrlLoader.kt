package com.quavivan.chat.ui.viewmodel

import account.UserSourceImpl
import chat.history.entry.HistoryEntry
import kotlinx.coroutines.withContext
import repository.ChatImpl
import repository.ConversationImpl
import repository.ShareUrlCoroutine

/**
 * Generates a share URL for the current chat.
 */
class ShareUrlLoader(
    private val model: CHRPViewModel,
    private val cachedChat: HistoryEntry?,
) {
    suspend fun shareUrl(): String? {
        // A cached history entry is shared by its own ids through the signed-in user. Otherwise
        // the live conversation builds the URL.
        if (cachedChat != null) {
            val ai = model.chat as ChatImpl
            // A missing user or user id returns null, which the caller reports as a sharing
            // failure.
            val user = (ai.userSource as UserSourceImpl).currentUser() ?: return null
            val userId = user.resolveId() ?: return null
            val chatId = cachedChat.chatId
            val queryId = cachedChat.queryId
            return withContext(
                ai.dispatcher,
                ShareUrlCoroutine(ai, userId, chatId, queryId, null),
            )
        }
        return (model.chat.conversation() as ConversationImpl).createShareUrl()
    }
}
