package org.mozilla.fenix.search.awesomebar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * For the given query, launches a fetch from every provider of every group
 * on the fetcher's dispatcher.
 */
internal fun CoroutineScope.launchFetches(
    fetcher: AwesomeSuggestionFetcher,
    text: String,
) {
    // One coroutine per provider, so a slow provider does not hold up the others. Cancelling this
    // scope cancels them all.
    fetcher.groups.forEach { group ->
        group.providers.forEach { provider ->
            launch(fetcher.dispatcher) {
                fetcher.fetchFrom(group, provider, text)
            }
        }
    }
}
