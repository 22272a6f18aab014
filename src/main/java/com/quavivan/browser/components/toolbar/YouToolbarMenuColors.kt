/*
 * Holds the six colors that the toolbar menu is drawn with; the tab counter also reads icon for
 * its border and label.
 */
package com.quavivan.browser.components.toolbar

import androidx.compose.ui.graphics.Color

data class YouToolbarMenuColors(
    val primary: Color,
    val primaryText: Color,
    val disabled: Color,
    val background: Color,
    val divider: Color,
    val icon: Color,
)
