package chat.result

/** What a failed request's exception was recognised as; unrecognised ones map to null. */
enum class ErrorKind {
    NetworkConnectionLost,
}
