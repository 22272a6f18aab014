package com.quavivan.chat.ui.viewmodel

import app.chat2.ChatSession
import conversation.ChatController
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Switches to the status flow of the latest session.
class StatusFlatMapLatest : suspend (FlowCollector<Any?>, ChatController) -> Unit {
	override suspend fun invoke(handler: FlowCollector<Any?>, `this`: ChatController) {
		// Throws ClassCastException for a non-ChatSession session; emitAll suspends until
		// statusCopy completes.
		handler.emitAll((`this` as ChatSession).statusCopy)
	}
}
