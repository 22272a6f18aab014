/*
 * Relays each list from the chat view model's attachments flow into the receiving collector.
 */
package com.quavivan.chat.ui.viewmodel

import app.chat2.ChatViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend fun FlowCollector<List<Any>>.flatMapLatest1(
    chatViewModel: ChatViewModel
) = emitAll(chatViewModel.attachments)
