/*
 * Starts with wallpaperChanged false and reduces through YouCustomizationReducer, with no
 * middleware and a named thread prefix.
 */
package com.quavivan.browser.store

import mozilla.components.lib.state.Store

class YouCustomizationStore : Store<YouCustomizationState, YouCustomizationAction>(
    YouCustomizationState(
        wallpaperChanged = false
    ),
    YouCustomizationReducer::reduce,
    emptyList(),
    "YouCustomizationStore"
)
