package com.youbrowser.android.compose.foundation

import androidx.compose.ui.graphics.Color

/**
 * Colors of the design system that the tray's search bar uses.
 */
object WaveUiColors {
    val paleWhite = Color(0xFFF9F9FB)
}
