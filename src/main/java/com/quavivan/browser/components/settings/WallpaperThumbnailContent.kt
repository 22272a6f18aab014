/*
 * Embeds a WallpaperImageView in Compose that fills the available space and shows the wallpaper
 * given at construction.
 */
package com.quavivan.browser.components.settings

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.quavivan.browser.home.wallpaper.Wallpaper
import com.quavivan.browser.home.wallpaper.WallpaperImageView

internal class WallpaperThumbnailContent(
    private val wallpaper: Wallpaper,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // factory sets the wallpaper once when the view is created. update sets it again whenever
        // AndroidView runs it, so a kept view takes the wallpaper of whichever instance recomposes
        // it.
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context ->
                WallpaperImageView(context = context).also { view ->
                    view.setWallpaper(wallpaper)
                }
            },
            update = { view -> view.setWallpaper(wallpaper) },
        )
    }
}
