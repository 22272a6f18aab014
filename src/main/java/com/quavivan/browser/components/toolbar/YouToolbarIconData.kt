/*
 * Holds what a toolbar icon needs: its drawable, dimensions, accessibility label and size, an
 * optional color override or no tint, and optional tap and long-press handlers.
 */
package com.quavivan.browser.components.toolbar

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class YouToolbarIconData(
    @DrawableRes val icon: Int,
    val width: Dp,
    val height: Dp,
    val iconDescription: String?,
    // Defaults to the third declared size.
    val size: YouToolbarIconSize = YouToolbarIconSize.values()[2],
    val overrideColor: Color? = null,
    val noTint: Boolean = false,
    val onClick: (() -> Unit)? = null,
    val onLongClick: (() -> Unit)? = null,
)
