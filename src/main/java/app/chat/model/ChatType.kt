package app.chat.model

/** Which stream a query goes to: a new search, or loading a saved (c0_) or shared (c1_) chat. */
enum class ChatType {
    Search,
    LoadPrivate,
    LoadPublic,
}
