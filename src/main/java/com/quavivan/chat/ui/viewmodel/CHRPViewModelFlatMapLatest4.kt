package com.quavivan.chat.ui.viewmodel

import app.chat2.ChatViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import model.ChatMessage

/**
 * Re-emits every currentChat value into this collector.
 */
suspend fun FlowCollector<ChatMessage>.flatMapLatest4(
    chatViewModel: ChatViewModel
) = emitAll(chatViewModel.currentChat)
