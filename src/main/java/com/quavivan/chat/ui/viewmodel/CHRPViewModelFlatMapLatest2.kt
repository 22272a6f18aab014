/*
 * Relays each messages list from the chat view model into the receiving collector, in order.
 */
package com.quavivan.chat.ui.viewmodel

import app.chat2.ChatViewModel
import feedback.ChatItem
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend fun FlowCollector<List<ChatItem>>.flatMapLatest2(
    chatViewModel: ChatViewModel
) = emitAll(chatViewModel.messages)
