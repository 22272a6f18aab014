package app.http.util

/** How a streamed chat request is sent: SSE as a GET with its query in the URL, WEBSOCKET as a POST with a body. */
enum class ThreadMode {
    SSE,
    WEBSOCKET,
}
