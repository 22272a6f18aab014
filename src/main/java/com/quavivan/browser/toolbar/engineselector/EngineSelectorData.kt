/*
 * Pairs a search engine with whether the selector shows it as selected.
 */
package com.quavivan.browser.toolbar.engineselector

import com.quavivan.browser.search.YouSearchEngine

data class EngineSelectorData(
    val engine: YouSearchEngine,
    val selected: Boolean
)
