/*
 * Fills a lazy list with one thumbnail per wallpaper, each followed by a spacer. The shared
 * selectedIndex state picks the borders and is written on click before the selection callback
 * runs, so thumbnails reading it redraw with the new highlight.
 */
package com.quavivan.browser.components.settings

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import com.quavivan.browser.home.wallpaper.Wallpaper

class WallpaperGalleryContent(
    private val wallpapers: List<Wallpaper>,
    private val previewWidth: Dp,
    private val previewHeight: Dp,
    private val cornerRadius: Dp,
    private val activeBorder: BorderStroke,
    private val inactiveBorder: BorderStroke,
    private val spacing: Dp,
    private val selectedIndex: MutableState<Int>,
    private val onWallpaperSelected: (Wallpaper) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.itemsIndexed(
            items = wallpapers,
            key = { _, wallpaper -> wallpaper.string() },
            itemContent = { index, wallpaper ->
                WallpaperThumbnail(
                    wallpaper = wallpaper,
                    width = previewWidth,
                    height = previewHeight,
                    cornerRadius = cornerRadius,
                    border =
                        when {
                            // The selected index wins over the built-in check: with selectedIndex
                            // 2, item 2 gets activeBorder even if it is You, while You at index 0
                            // gets inactiveBorder and all others get none.
                            index == selectedIndex.value -> activeBorder

                            wallpaper == Wallpaper.BuiltIn.You -> inactiveBorder

                            else -> null
                        },
                    onClick = {
                        selectedIndex.value = index
                        onWallpaperSelected(wallpaper)
                    },
                )
                Spacer(Modifier.width(spacing))
            },
        )
    }
}
