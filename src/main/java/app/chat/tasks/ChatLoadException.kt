package app.chat.tasks

/** Thrown when a picker gives back nothing; the caller turns it into an empty pick. */
internal class ChatLoadException : Exception()
