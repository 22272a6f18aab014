/*
 * Tab image state: a loaded ImageBitmap, still loading, or a placeholder.
 */
package com.quavivan.browser.tabstray

import androidx.compose.ui.graphics.ImageBitmap

sealed interface TabImageState {
    data class Image(val image: ImageBitmap) : TabImageState
    object Loading : TabImageState
    object Placeholder : TabImageState
}
