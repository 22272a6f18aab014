package app.chat.model

/** How much of a query and its chat history fit into a streaming request. */
enum class RequestStatus {
    Valid,
    TrimmedChatHistory,
    QueryTruncated,
}
