// Stand-in for Mozilla Android Components browser-state (mozilla.components.browser.state.state): the search part of the browser state.
package mozilla.components.browser.state.state

import mozilla.components.browser.state.search.RegionState
import mozilla.components.browser.state.search.SearchEngine

// The engines for the region, those the user added, the one the user chose, and the region.
data class SearchState(
    val region: RegionState? = null,
    val regionSearchEngines: List<SearchEngine> = emptyList(),
    val customSearchEngines: List<SearchEngine> = emptyList(),
    val userSelectedSearchEngineId: String? = null,
)

// Every engine: the region's, then the user's.
val SearchState.searchEngines: List<SearchEngine>
    get() = regionSearchEngines + customSearchEngines

// The engine the user chose, else the first engine, else null.
val SearchState.selectedOrDefaultSearchEngine: SearchEngine?
    get() = searchEngines.firstOrNull { it.id == userSelectedSearchEngineId } ?: searchEngines.firstOrNull()
