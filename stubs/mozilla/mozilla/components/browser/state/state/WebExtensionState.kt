// Stand-in for Mozilla Android Components browser-state (mozilla.components.browser.state.state).
package mozilla.components.browser.state.state

import mozilla.components.concept.engine.webextension.Action

// An installed web extension: its toolbar (browser) action and page action, if any.
data class WebExtensionState(
    val id: String,
    val url: String? = null,
    val name: String? = null,
    val enabled: Boolean = true,
    val allowedInPrivateBrowsing: Boolean = false,
    val browserAction: Action? = null,
    val pageAction: Action? = null,
)
