// Stand-in for Mozilla Android Components feature-search (mozilla.components.feature.search.ext): search URL and engine helpers.
package mozilla.components.feature.search.ext

import android.net.Uri
import mozilla.components.browser.state.search.SearchEngine
import mozilla.components.browser.state.action.BrowserAction
import mozilla.components.browser.state.state.BrowserState
import mozilla.components.browser.state.state.searchEngines
import mozilla.components.browser.state.state.selectedOrDefaultSearchEngine
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.lib.state.Store

// The engine's first result URL with the encoded [searchTerm] in place of "{searchTerms}".
fun SearchEngine.buildSearchUrl(searchTerm: String): String =
    resultUrls.first().replace("{searchTerms}", Uri.encode(searchTerm))

// Calls [block] once with the selected (or default) engine: at once when the engines are known,
// else as soon as they are.
fun BrowserStore.waitForSelectedOrDefaultSearchEngine(block: (SearchEngine?) -> Unit) {
    var done = false
    var subscription: Store.Subscription<BrowserState, BrowserAction>? = null
    subscription = observeManually { state ->
        if (done || state.search.searchEngines.isEmpty()) return@observeManually
        done = true
        subscription?.unsubscribe()
        block(state.search.selectedOrDefaultSearchEngine)
    }
    if (done) subscription?.unsubscribe()
}
