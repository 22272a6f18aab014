package chat.history.entry

/** One row of the chat history list: an entry or a section header. */
public sealed interface HistoryItem
