/*
 * Turns each browser action into a copy of the state with exactly one field replaced, logging only
 * for SetDefaultSearchEngine; the previous state object is left untouched.
 */
package com.quavivan.browser.store

import android.util.Log

object YouBrowserReducer {

    /**
     * The when is exhaustive over the sealed action type, so adding a subtype without a branch
     * stops compilation.
     */
    @Suppress("ComplexMethod")
    fun reduce(state: YouBrowserState, action: YouBrowserAction): YouBrowserState = when (action) {
        is ReaderModeAction -> state.copy(readerModeAvailable = action.available)

        is UpdateAddonSearchQuery -> state.copy(addonSearchQuery = action.newQuery)

        is UpdateSelectedEngine -> state.copy(currentSearchEngine = action.engine)

        is SelectDefaultSearchEngine -> state.copy(currentSearchEngine = null)

        is SetDefaultSearchEngine -> {
            val oldEngineId = state.defaultSearchEngine.id
            val newEngineId = action.engine.id
            Log.i(
                "You.com", "Changing default engine in store from $oldEngineId to $newEngineId"
            )
            state.copy(defaultSearchEngine = action.engine)
        }

        is TriggerOpenLinksInAppsError -> state.copy(openLinksInAppsError = true)

        is ConsumeOpenLinksInAppsError -> state.copy(openLinksInAppsError = false)
    }
}
