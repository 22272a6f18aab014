/*
 * Holds one resolved theme: old and current palettes and typography, plus three font families.
 */
package com.quavivan.chat.ui.theme

import androidx.compose.ui.text.font.FontFamily

data class YouAppTheme(
    val oldColors: com.quavivan.chat.ui.theme.old.YouColors,
    val oldType: com.quavivan.chat.ui.theme.old.YouType,
    val colors: YouColors,
    val type: YouType,
    val inter: FontFamily,
    val robotoMono: FontFamily,
    val lumen: FontFamily
)
