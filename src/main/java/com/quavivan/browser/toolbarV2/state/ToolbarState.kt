/*
 * Holds toolbar state: an optional loading progress, null by default, and the colors to draw with.
 */
package com.quavivan.browser.toolbarV2.state

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import com.quavivan.browser.components.toolbar.YouToolbarMenuColors

data class ToolbarState(
    val loadingProgress: Int? = null,
    val colors: ToolbarColors = ToolbarColors(
        background = Color.Black,
        buttonBackground = Color.Black,
        icon = Color.Black,
        menu = YouToolbarMenuColors(
            Color.Black,
            Color.Black,
            Color.Black,
            Color.Black,
            Color.Black,
            Color.Black,
        ),
        urlBar = UrlBarColors(
            text = Color.Black,
            suggestionText = Color.Black,
            placeholder = Color.Black,
            icon = Color.Black,
            background = Color.Black,
            suggestionBackground = Color.Black,
        ),
        border = Color.Black,
        progressBarBrush = SolidColor(Color.Black)
    )
)
