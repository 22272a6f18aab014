// Stand-in for Mozilla Android Components browser-state (mozilla.components.browser.state.action): when a tab was last looked at.
package mozilla.components.browser.state.action

import mozilla.components.browser.state.state.BrowserState

sealed class LastAccessAction : BrowserAction {
    data class UpdateLastAccessAction(val tabId: String, val lastAccess: Long = System.currentTimeMillis()) : LastAccessAction()

    fun reduce(state: BrowserState): BrowserState = when (this) {
        is UpdateLastAccessAction -> state.copy(
            tabs = state.tabs.map { if (it.id == tabId) it.copy(lastAccess = lastAccess) else it },
        )
    }
}
