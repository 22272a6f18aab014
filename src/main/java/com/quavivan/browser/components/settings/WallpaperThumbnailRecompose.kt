/*
 * Stores all six thumbnail arguments so that one WallpaperThumbnail call can be passed around and
 * run later as a composable lambda.
 */
package com.quavivan.browser.components.settings

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.quavivan.browser.home.wallpaper.Wallpaper

// Re-runs WallpaperThumbnail with the same arguments when its scope recomposes.
internal class WallpaperThumbnailRecompose(
    private val wallpaper: Wallpaper,
    private val width: Dp,
    private val height: Dp,
    private val cornerRadius: Dp,
    private val border: BorderStroke,
    private val onSelected: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Every stored value is passed through unchanged, so each run produces the same thumbnail
        // as the first.
        WallpaperThumbnail(
            wallpaper = wallpaper,
            width = width,
            height = height,
            cornerRadius = cornerRadius,
            border = border,
            onSelected = onSelected,
        )
    }
}
