/*
 * Browser action that the reducer uses to replace defaultSearchEngine, logging the old and new
 * ids.
 */
package com.quavivan.browser.store

import com.quavivan.browser.search.YouSearchEngine

data class SetDefaultSearchEngine(val engine: YouSearchEngine) : YouBrowserAction
