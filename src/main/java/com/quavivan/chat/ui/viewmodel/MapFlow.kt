/*
 * Wraps a ConversationState flow so that collectors receive each state's agent item, mapped one
 * emission at a time.
 */
package com.quavivan.chat.ui.viewmodel

import app.chat.model.ActionItem
import app.chat.model.ConversationState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a Flow[ConversationState] to Flow[ActionItem].
 */
class MapFlow(
    private val upstream: Flow<ConversationState>,
) : Flow<ActionItem> {
    override suspend fun collect(collector: FlowCollector<ActionItem>) {
        // Each collect starts a fresh upstream collection.
        upstream.collect(MapCollector(collector))
    }
}
