/*
 * Forwards a thumbnail click to onSelected with nothing else done.
 */
package com.quavivan.browser.components.settings

internal class WallpaperThumbnailClick(
    private val onSelected: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onSelected()
    }
}
