// Stand-in for Mozilla Android Components browser-state (mozilla.components.browser.state.state.content): which permission changes of a page the toolbar points out.
package mozilla.components.browser.state.state.content

import java.io.Serializable

// [isAutoPlayBlocking]: the page tried to autoplay media and was blocked.
data class PermissionHighlightsState(val isAutoPlayBlocking: Boolean = false) : Serializable
