/*
 * Converts a possibly null SearchEngine into the app's YouSearchEngine types. The suspending form
 * tries a built-in match first, returns SearchEngines.default for null input or for an id missing
 * from the awaited list, and otherwise wraps the listed engine. The plain form returns null for
 * null input and wraps any other engine directly, with no list lookup.
 */
package com.quavivan.browser.ext

import android.util.Log
import com.newrelic.agent.android.NewRelic
import com.quavivan.browser.search.CustomYouSearchEngine
import com.quavivan.browser.search.SearchEngines
import com.quavivan.browser.search.YouDefaultSearchEngine
import com.quavivan.browser.search.YouSearchEngine
import kotlinx.coroutines.Deferred
import mozilla.components.browser.state.search.SearchEngine

suspend fun SearchEngine?.toYouSearchEngine(searchEnginesFlow: Deferred<List<SearchEngine>>): YouSearchEngine {
    val defaultEngine = YouDefaultSearchEngine.fromMozac(this)
    if (defaultEngine != null) return defaultEngine
    val search = this ?: return SearchEngines.default
    // Awaiting happens only after both cheap checks fail, so built-in and null inputs never
    // suspend.
    val searchEngines = searchEnginesFlow.await()
    val searchEngine = searchEngines.firstOrNull { it.id == search.id }
    if (searchEngine == null) {
        // The stored custom engine id has no match, so fall back to the default engine.
        NewRelic.recordHandledException(Exception("Unable to find a match for the user's custom search engine id!"))
        Log.w("You.com", "Unable to find a match for the user's custom search engine id!")
        return SearchEngines.default
    }

    // Fields come from the list entry, not the receiver; with no result URLs the url is empty.
    return CustomYouSearchEngine(
        id = searchEngine.id,
        displayName = searchEngine.name,
        url = searchEngine.resultUrls.firstOrNull() ?: "",
        bitmap = searchEngine.icon
    )
}

fun SearchEngine?.toYouSearchEngine(): YouSearchEngine? {
    return this?.let {
        YouDefaultSearchEngine.fromMozac(it) ?: CustomYouSearchEngine(
            id = it.id,
            displayName = it.name,
            url = it.resultUrls.firstOrNull() ?: "",
            bitmap = it.icon
        )
    }
}
