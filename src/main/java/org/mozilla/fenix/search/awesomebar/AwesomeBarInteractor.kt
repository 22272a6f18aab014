package org.mozilla.fenix.search.awesomebar

import mozilla.components.browser.state.search.SearchEngine
import mozilla.components.concept.engine.EngineSession

/**
 * Interactor for the awesome bar component in the search screen.
 */
interface AwesomeBarInteractor {

    /**
     * Called with the tapped URL; the given load flags travel along with it.
     */
    fun onUrlTapped(url: String, flags: EngineSession.LoadUrlFlags)

    fun onSearchTermsTapped(searchTerms: String)

    fun onExistingSessionSelected(sessionId: String)

    fun onSearchShortcutEngineSelected(searchEngine: SearchEngine)

    fun onClickSearchEngineSettings()
}
