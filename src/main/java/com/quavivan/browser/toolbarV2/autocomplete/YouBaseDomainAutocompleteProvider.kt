package com.quavivan.browser.toolbarV2.autocomplete

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mozilla.components.browser.domains.Domain
import mozilla.components.concept.toolbar.AutocompleteProvider

/**
 * Completes typed text in the URL bar with a known site: the first loaded domain whose host (with
 * or without "www.") starts with the text. [domainsLoader] reads the domains; [initialize] loads
 * them off the main thread.
 */
class YouBaseDomainAutocompleteProvider(
    private val domainsLoader: (Context) -> List<Domain>,
) : AutocompleteProvider {
    @Volatile
    private var domains: List<Domain> = emptyList()

    fun initialize(onLoaded: (List<Domain>) -> Unit, context: Context) {
        CoroutineScope(Dispatchers.IO).launch {
            val loaded = domainsLoader(context.applicationContext)
            domains = loaded
            onLoaded(loaded)
        }
    }

    override suspend fun getAutocompleteSuggestion(query: String): AutocompleteProvider.AutocompleteResult? {
        if (query.isEmpty()) return null
        val typed = query.lowercase()
        val all = domains
        val match = all.firstOrNull { domain ->
            domain.host.startsWith(typed) || (domain.hasWww && "www.${domain.host}".startsWith(typed))
        } ?: return null
        val shown = if (match.host.startsWith(typed)) match.host else "www.${match.host}"
        return AutocompleteProvider.AutocompleteResult(
            input = query,
            text = query + shown.substring(typed.length),
            url = match.protocol + (if (match.hasWww) "www." else "") + match.host,
            source = "default_domains",
            totalItems = all.size,
        )
    }
}
