/*
 * Relays each conversation state from the view model's currentChat flow into the receiving
 * collector.
 */
package com.quavivan.chat.ui.viewmodel

import app.chat2.ChatViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import app.chat.model.ConversationState

suspend fun FlowCollector<ConversationState>.flatMapLatest4(
    chatViewModel: ChatViewModel
) = emitAll(chatViewModel.currentChat)
