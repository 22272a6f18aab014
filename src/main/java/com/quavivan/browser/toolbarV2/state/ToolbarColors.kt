/*
 * Groups the colors a toolbar draws with: its own surfaces, nested menu and URL bar palettes, and
 * a progress bar brush.
 */
package com.quavivan.browser.toolbarV2.state

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.quavivan.browser.components.toolbar.YouToolbarMenuColors

data class ToolbarColors(
    val background: Color,
    val buttonBackground: Color,
    val icon: Color,
    val menu: YouToolbarMenuColors,
    val urlBar: UrlBarColors,
    val border: Color,
    val progressBarBrush: Brush,
)
