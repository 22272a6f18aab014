// Stand-in for Mozilla Android Components browser-state (mozilla.components.browser.state.state).
package mozilla.components.browser.state.state

// One open tab; [content] says what it shows.
data class TabSessionState(
    val id: String,
    val content: ContentState,
)

// What a tab shows; [private] tabs belong to private browsing.
data class ContentState(
    val url: String,
    val private: Boolean = false,
)
