/*
 * Keeps the history entry the user last selected in a public var, which setHistoryEntry
 * overwrites.
 */
package com.quavivan.chat.ui.viewmodel

import chat.history.entry.HistoryEntry
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class ChatHistoryViewModel(
    override val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    override val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel(
    mainDispatcher,
    ioDispatcher
) {

    /**
     * Starts as an entry of three empty strings, so readers get a non-null value before any
     * selection.
     */
    var selectedHistoryEntryItem = HistoryEntry("", "", "")

    internal fun setHistoryEntry(chatHistoryEntry: HistoryEntry){
        selectedHistoryEntryItem =chatHistoryEntry
    }

}
