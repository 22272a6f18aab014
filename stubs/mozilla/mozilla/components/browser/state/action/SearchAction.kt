// Stand-in for Mozilla Android Components browser-state (mozilla.components.browser.state.action): search actions.
package mozilla.components.browser.state.action

import mozilla.components.browser.state.search.RegionState
import mozilla.components.browser.state.search.SearchEngine
import mozilla.components.browser.state.state.BrowserState

// Changes the search part of the browser state.
sealed class SearchAction : BrowserAction {
    // The region is known.
    data class SetRegionAction(val regionState: RegionState) : SearchAction()

    // The engines for the region (and the user's choice when given) are known.
    data class SetSearchEnginesAction(
        val regionSearchEngines: List<SearchEngine>,
        val userSelectedSearchEngineId: String? = null,
    ) : SearchAction()

    // The user chose the engine with [searchEngineId].
    data class SelectSearchEngineAction(val searchEngineId: String) : SearchAction()

    // The next state for this action.
    fun reduce(state: BrowserState): BrowserState = when (this) {
        is SetRegionAction -> state.copy(search = state.search.copy(region = regionState))
        is SetSearchEnginesAction -> state.copy(
            search = state.search.copy(
                regionSearchEngines = regionSearchEngines,
                userSelectedSearchEngineId = userSelectedSearchEngineId ?: state.search.userSelectedSearchEngineId,
            ),
        )
        is SelectSearchEngineAction -> state.copy(search = state.search.copy(userSelectedSearchEngineId = searchEngineId))
    }
}
