// Stand-in for Mozilla Android Components browser-state (mozilla.components.browser.state.action): changes to what a tab shows.
package mozilla.components.browser.state.action

import mozilla.components.browser.state.state.BrowserState

sealed class ContentAction : BrowserAction {
    // The search terms the tab's page was loaded for ("" when it was not a search).
    data class UpdateSearchTermsAction(val sessionId: String, val searchTerms: String) : ContentAction()

    fun reduce(state: BrowserState): BrowserState = when (this) {
        is UpdateSearchTermsAction -> state.copy(
            tabs = state.tabs.map {
                if (it.id == sessionId) it.copy(content = it.content.copy(searchTerms = searchTerms)) else it
            },
        )
    }
}
