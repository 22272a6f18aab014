package com.quavivan.chat.ui.viewmodel

import app.chat2.ChatSession
import chat.Session
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Switches to the events flow of the latest session.
class EventsFlatMapLatest : suspend (FlowCollector<Any?>, Session) -> Unit {
	override suspend fun invoke(handler: FlowCollector<Any?>, `this`: Session) {
		// Throws ClassCastException for any Session that isn't a ChatSession; emitAll returns only
		// when events completes.
		handler.emitAll((`this` as ChatSession).events)
	}
}
