/*
 * Browser action that the reducer stores as currentSearchEngine, so the default null clears it.
 */
package com.quavivan.browser.store

import com.quavivan.browser.search.YouSearchEngine

data class UpdateSelectedEngine(val engine: YouSearchEngine? = null) : YouBrowserAction
