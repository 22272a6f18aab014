package com.quavivan.chat.ui.viewmodel

import app.chat2.ChatSession
import conversation.ChatController
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Switches to the attachments flag flow of the latest session.
class HasAttachmentsFlatMapLatest : suspend (FlowCollector<Boolean>, ChatController) -> Unit {
	override suspend fun invoke(handler: FlowCollector<Boolean>, `this`: ChatController) {
		// Throws ClassCastException for a non-ChatSession session; emitAll suspends until the
		// hasAttachments flow completes.
		handler.emitAll((`this` as ChatSession).hasAttachments)
	}
}
