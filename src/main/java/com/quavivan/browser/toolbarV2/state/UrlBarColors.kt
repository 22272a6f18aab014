/*
 * Six colors for the URL bar's text, suggestions, placeholder, icon and backgrounds.
 */
package com.quavivan.browser.toolbarV2.state

import androidx.compose.ui.graphics.Color

data class UrlBarColors(
    val text: Color,
    val suggestionText: Color,
    val placeholder: Color,
    val icon: Color,
    val background: Color,
    val suggestionBackground: Color,
)
