package com.quavivan.browser.youapps

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.mozilla.fenix.utils.Settings

/**
 * The apps of the home apps card in their order: [cache] holds it (reordering edits it) and [state]
 * publishes it to the card.
 */
class AppStorage(val settings: Settings) {
    val cache = MutableStateFlow<List<App>>(emptyList())

    val state: StateFlow<List<App>> = cache
}
