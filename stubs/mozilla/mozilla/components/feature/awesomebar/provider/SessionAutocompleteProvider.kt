// Stand-in for Mozilla Android Components feature-awesomebar (mozilla.components.feature.awesomebar.provider): completes typed text with open tabs.
package mozilla.components.feature.awesomebar.provider

import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.concept.toolbar.AutocompleteProvider
import mozilla.components.concept.toolbar.AutocompleteResult

// Completes [query] to the address (without scheme and "www.") of the first open tab that
// starts with it.
class SessionAutocompleteProvider(private val store: BrowserStore) : AutocompleteProvider {
    override suspend fun getAutocompleteSuggestion(query: String): AutocompleteResult? {
        if (query.isEmpty()) return null
        val urls = store.state.tabs.map { it.content.url }.filter {
            it.substringAfter("://").removePrefix("www.").startsWith(query, ignoreCase = true)
        }
        val url = urls.firstOrNull() ?: return null
        val rest = url.substringAfter("://").removePrefix("www.")
        return AutocompleteResult(query, query + rest.substring(query.length), url, "session", urls.size)
    }
}
