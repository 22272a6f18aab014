package com.quavivan.browser.utils

import com.quavivan.browser.search.YouSearchEngine

/**
 * Whether [url] is a results page of [searchEngine]: it starts with the engine's search URL up to
 * the place the search terms go.
 */
fun isSearchEngineSearch(searchEngine: YouSearchEngine?, url: String?): Boolean {
    if (searchEngine == null || url == null) return false
    val prefix = searchEngine.url.substringBefore("{searchTerms}").substringBefore("%s")
    return prefix.isNotEmpty() && url.startsWith(prefix)
}
