/*
 * Builds a click callback that turns a chosen carousel color into a solid-color wallpaper and
 * hands it on.
 */
package com.quavivan.browser.components.settings

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

import com.quavivan.browser.home.wallpaper.Wallpaper

class ColorCarouselColorSelected(
    private val color: Color,
    private val onWallpaperSelected: (Wallpaper) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // toArgb converts the color to sRGB and packs it into one ARGB int.
        val colorWallpaper = Wallpaper.SolidColor(color.toArgb())
        onWallpaperSelected(colorWallpaper)
    }
}
