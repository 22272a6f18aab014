// Stand-in for Mozilla Android Components browser-state (mozilla.components.browser.state.state).
package mozilla.components.browser.state.state

// What normal tabs and custom tabs share: an id, what they show and their web extensions' state.
interface SessionState {
    val id: String
    val content: ContentState
    val extensionState: Map<String, WebExtensionState>
}
