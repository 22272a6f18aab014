package org.mozilla.fenix

import com.quavivan.browser.search.SearchEngines
import com.quavivan.browser.search.YouDefaultSearchEngine
import com.quavivan.browser.store.SetDefaultSearchEngine
import com.quavivan.browser.store.YouBrowserState
import org.mozilla.fenix.browser.browsingmode.BrowsingMode
import org.mozilla.fenix.ext.components

/**
 * Reacts to a browsing mode change: updates the theme and switches the default search engine to the
 * variant matching the new mode.
 *
 * @param updateWindowFlags If true the secure window flags are updated for the new mode.
 */
internal class HomeActivityCreateBrowsingModeManager(
    private val updateWindowFlags: Boolean,
    private val activity: HomeActivity
) : ((BrowsingMode) -> Unit) {

    /**
     * @param mode the new [BrowsingMode] of the [activity].
     */
    override operator fun invoke(mode: BrowsingMode) {
        val updateSecureFlags = this.updateWindowFlags
        if (updateSecureFlags) {
            activity.updateSecureWindowFlags(mode)
        }
        activity.themeManager.setCurrentTheme(mode)
        val searchStore: YouBrowserState = activity.components.core.youBrowserStore.state
        val searchState = searchStore.defaultSearchEngine.id
        // Only a default engine in the You search or chat id lists is swapped for its Normal or
        // Private variant; others stay as they are.
        val setSearchEngine = when (SearchEngines.YouSearchIds.contains(searchState)) {
           true -> {
               when (mode) {
                   BrowsingMode.Normal -> YouDefaultSearchEngine.YouPersonal
                   BrowsingMode.Private -> YouDefaultSearchEngine.YouPrivate
               }
           }
           // Reached only when the id is not a search id, so an id in both lists maps to a search
           // variant.
           false -> when (SearchEngines.YouChatIds.contains(searchState)) {
               true -> {
                   when (mode) {
                       BrowsingMode.Normal -> YouDefaultSearchEngine.YouChat
                       BrowsingMode.Private -> YouDefaultSearchEngine.YouChatPrivate
                   }
               }
               false -> null
           }
       }
        // A null result dispatches nothing to the store.
        setSearchEngine?.let {
           activity.components.core.youBrowserStore.dispatch(SetDefaultSearchEngine(engine = it))
       }
    }
}
