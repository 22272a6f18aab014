package com.quavivan.chat.ui.viewmodel

import app.chat.model.ActionItem
import app.chat.model.ConversationState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that maps [ConversationState] to its [ActionItem] and forwards downstream.
 */
class MapCollector(
    private val downstream: FlowCollector<ActionItem>,
) : FlowCollector<ConversationState> {
    override suspend fun emit(value: ConversationState) {
        // Only the agent is forwarded, so a state change elsewhere re-emits the same agent.
        downstream.emit(value.agent)
    }
}
