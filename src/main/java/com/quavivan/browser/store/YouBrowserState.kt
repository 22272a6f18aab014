/*
 * Immutable browser state; only addonSearchQuery and currentSearchEngine may be null, while
 * defaultSearchEngine always holds an engine.
 */
package com.quavivan.browser.store

import com.quavivan.browser.search.YouSearchEngine

import mozilla.components.lib.state.State

data class YouBrowserState(
    val readerModeAvailable: Boolean,
    val addonSearchQuery: String?,
    val currentSearchEngine: YouSearchEngine?,
    val defaultSearchEngine: YouSearchEngine,
    val openLinksInAppsError: Boolean,
) : State
