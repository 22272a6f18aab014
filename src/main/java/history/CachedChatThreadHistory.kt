package history

import chat.history.entry.HistoryEntry
import chatcache.CachedChatThread

/** The history entry of a cached thread, opened like any thread from the history. */
fun CachedChatThread.toHistoryEntry(): HistoryEntry =
    HistoryEntry(id = id, chatId = chatId, title = title, isStarred = isStarred)
