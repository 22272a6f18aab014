package app.chat.model

/** The payload of a youChatAppData event, told apart by its ydcAppName. */
interface AppData
