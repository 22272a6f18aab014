// Stand-in for Mozilla Android Components browser-state (mozilla.components.browser.state.action): what a tab's engine session is told to do.
package mozilla.components.browser.state.action

import mozilla.components.browser.state.state.BrowserState
import mozilla.components.browser.state.state.TabSessionState
import mozilla.components.concept.engine.EngineSession

// Sent to a tab's engine session; the state keeps what the tab was told (its URL, loading, desktop mode).
sealed class EngineAction : BrowserAction {
    abstract val tabId: String

    data class LoadUrlAction(
        override val tabId: String,
        val url: String,
        val flags: EngineSession.LoadUrlFlags = EngineSession.LoadUrlFlags.none(),
    ) : EngineAction()

    data class ReloadAction(
        override val tabId: String,
        val flags: EngineSession.LoadUrlFlags = EngineSession.LoadUrlFlags.none(),
    ) : EngineAction()

    data class StopLoadingAction(override val tabId: String) : EngineAction()

    data class GoBackAction(override val tabId: String) : EngineAction()

    data class GoForwardAction(override val tabId: String) : EngineAction()

    data class ToggleDesktopModeAction(override val tabId: String, val enable: Boolean) : EngineAction()

    fun reduce(state: BrowserState): BrowserState = state.copy(
        tabs = state.tabs.map { tab -> if (tab.id == tabId) reduceTab(tab) else tab },
    )

    private fun reduceTab(tab: TabSessionState): TabSessionState = when (this) {
        is LoadUrlAction -> tab.copy(content = tab.content.copy(url = url, loading = true))
        is ReloadAction -> tab.copy(content = tab.content.copy(loading = true))
        is StopLoadingAction -> tab.copy(content = tab.content.copy(loading = false))
        is GoBackAction, is GoForwardAction -> tab
        is ToggleDesktopModeAction -> tab.copy(content = tab.content.copy(desktopMode = enable))
    }
}
