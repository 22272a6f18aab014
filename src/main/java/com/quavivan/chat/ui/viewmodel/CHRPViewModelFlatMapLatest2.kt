package com.quavivan.chat.ui.viewmodel

import app.chat2.ChatViewModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Re-emits every messages value into this collector.
 */
suspend fun FlowCollector<ImmutableList<Message>>.flatMapLatest2(
    chatViewModel: ChatViewModel
) = emitAll(chatViewModel.messages)
