package org.mozilla.fenix

import com.quavivan.browser.search.SearchEngines
import mozilla.components.browser.state.search.SearchEngine

/**
 * Whether the search engine is one of the app's own engines, to which query parameters are applied.
 */
object HomeActivityLoadEngineFilter : ((SearchEngine) -> Boolean) {

    /**
     * Matches by engine id only; names and URLs are not compared.
     */
    override operator fun invoke(engine: SearchEngine) = SearchEngines.YouIds.contains(engine.id)
}
