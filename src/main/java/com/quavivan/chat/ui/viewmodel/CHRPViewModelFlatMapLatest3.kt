/*
 * Relays the chat view model's messages lists into a collector whose list elements may be null.
 */
package com.quavivan.chat.ui.viewmodel

import app.chat2.ChatViewModel
import feedback.ChatItem
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend fun FlowCollector<List<ChatItem?>>.flatMapLatest3(
    chatViewModel: ChatViewModel
) = emitAll(chatViewModel.messages)
