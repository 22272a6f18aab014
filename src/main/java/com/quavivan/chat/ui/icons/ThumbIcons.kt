package com.quavivan.chat.ui.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Thumbs-up icon for Kotlin callers: filled with [activeBackgroundColor] while [isActive], always
 * outlined in [activeBorderAndIconColor].
 */
fun ThumbsUp(isActive: Boolean, activeBackgroundColor: Color, activeBorderAndIconColor: Color): ImageVector =
    ThumbsUpKt.ThumbsUp_WkMS_hQ(isActive, activeBackgroundColor.value.toLong(), activeBorderAndIconColor.value.toLong())

/** Thumbs-down counterpart of [ThumbsUp]. */
fun ThumbsDown(isActive: Boolean, activeBackgroundColor: Color, activeBorderAndIconColor: Color): ImageVector =
    ThumbsDownKt.ThumbsDown_WkMS_hQ(isActive, activeBackgroundColor.value.toLong(), activeBorderAndIconColor.value.toLong())
