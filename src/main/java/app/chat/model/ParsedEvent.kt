package app.chat.model

/** How reading a chat stream ended: success, lost connection, or an unknown error. */
interface ParsedEvent
