package app.chat.tasks

/** The app-wide chat task worker; the container binds one (no arguments). */
class ChatTaskWorker
