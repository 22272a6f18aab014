/*
 * Immutable store state with one flag, set by WallpaperChanged and cleared by
 * ConsumeWallpaperChange.
 */
package com.quavivan.browser.store

import mozilla.components.lib.state.State

data class YouCustomizationState(
    val wallpaperChanged: Boolean = false
) : State
