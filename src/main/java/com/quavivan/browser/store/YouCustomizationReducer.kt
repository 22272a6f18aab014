/*
 * Maps each customization action to a new state, ignoring the incoming state.
 */
package com.quavivan.browser.store

object YouCustomizationReducer {
    /**
     * Every branch builds a fresh state, so no value from the current state carries over.
     */
    fun reduce(state: YouCustomizationState, action: YouCustomizationAction): YouCustomizationState =
        when (action) {
            is WallpaperChanged -> YouCustomizationState(wallpaperChanged = true)
            is ConsumeWallpaperChange -> YouCustomizationState(wallpaperChanged = false)
        }
}
