/*
 * Click handler that passes the wallpaper fixed at construction to the selection callback.
 */
package com.quavivan.browser.components.settings

import com.quavivan.browser.home.wallpaper.Wallpaper

internal class WallpaperSelectAction(
    private val onWallpaperSelected: (Wallpaper) -> Unit,
    private val uploadedWallpaper: Wallpaper,
) : () -> Unit {
    override fun invoke() {
        onWallpaperSelected(uploadedWallpaper)
    }
}
