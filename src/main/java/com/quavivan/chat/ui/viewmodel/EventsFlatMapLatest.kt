package com.quavivan.chat.ui.viewmodel

import app.chat2.ChatSession
import conversation.ChatController
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Switches to the events flow of the latest session.
class EventsFlatMapLatest : suspend (FlowCollector<Any?>, ChatController) -> Unit {
	override suspend fun invoke(handler: FlowCollector<Any?>, `this`: ChatController) {
		// Throws ClassCastException for any ChatController that isn't a ChatSession; emitAll returns only
		// when events completes.
		handler.emitAll((`this` as ChatSession).events)
	}
}
