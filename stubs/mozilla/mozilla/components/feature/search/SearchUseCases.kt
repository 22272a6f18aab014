// Stand-in for Mozilla Android Components feature-search (mozilla.components.feature.search): the search use cases.
package mozilla.components.feature.search

import mozilla.components.browser.state.action.SearchAction
import mozilla.components.browser.state.search.SearchEngine
import mozilla.components.browser.state.state.selectedOrDefaultSearchEngine
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.feature.search.ext.buildSearchUrl
import mozilla.components.feature.session.SessionUseCases
import mozilla.components.feature.tabs.TabsUseCases

class SearchUseCases(
    private val store: BrowserStore,
    private val tabsUseCases: TabsUseCases,
    private val sessionUseCases: SessionUseCases,
) {
    // Searches [searchTerms] with the selected (or default) engine in the tab [sessionId] (the
    // selected tab when null), or in a new tab when there is no tab; nothing without an engine.
    class DefaultSearchUseCase internal constructor(private val useCases: SearchUseCases) {
        operator fun invoke(searchTerms: String, sessionId: String? = null) {
            val url = useCases.store.state.search.selectedOrDefaultSearchEngine?.buildSearchUrl(searchTerms) ?: return
            if (sessionId == null && useCases.store.state.selectedTabId == null) {
                useCases.tabsUseCases.addTab(url)
            } else {
                useCases.sessionUseCases.loadUrl(url, sessionId)
            }
        }
    }

    // Searches [searchTerms] with the selected (or default) engine in a new tab.
    class NewTabSearchUseCase internal constructor(private val useCases: SearchUseCases) {
        operator fun invoke(searchTerms: String, private: Boolean = false) {
            val url = useCases.store.state.search.selectedOrDefaultSearchEngine?.buildSearchUrl(searchTerms) ?: return
            useCases.tabsUseCases.addTab(url, private = private)
        }
    }

    // Makes [searchEngine] the engine searches use.
    class SelectSearchEngineUseCase internal constructor(private val store: BrowserStore) {
        operator fun invoke(searchEngine: SearchEngine) {
            store.dispatch(SearchAction.SelectSearchEngineAction(searchEngine.id))
        }
    }

    val defaultSearch by lazy { DefaultSearchUseCase(this) }
    val newTabSearch by lazy { NewTabSearchUseCase(this) }
    val selectSearchEngine by lazy { SelectSearchEngineUseCase(store) }
}
