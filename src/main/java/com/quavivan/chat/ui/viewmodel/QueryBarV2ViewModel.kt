/*
 * Holds the query bar's agent choices and forwards the main and IO dispatchers to the base
 * `ViewModel`.
 */
package com.quavivan.chat.ui.viewmodel

import app.chat.model.AgentMode
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.IO

class QueryBarV2ViewModel(
    override val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    override val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel(mainDispatcher = mainDispatcher, ioDispatcher = ioDispatcher) {
    /**
     * A fixed list in this order: Auto first, then Smart.
     */
    val ydcStaticAgents = listOf(AgentMode.Auto, AgentMode.Smart)
}
