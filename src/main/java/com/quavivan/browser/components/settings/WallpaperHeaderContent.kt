/*
 * Keeps the arguments of a WallpaperHeader call so it can be called again with a supplied
 * composer; reaching the runtime's internal members needs the file-level suppression.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quavivan.browser.components.settings

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit

import androidx.compose.runtime.updateChangedFlags

// Re-runs WallpaperHeader with the captured arguments when its scope recomposes.
class WallpaperHeaderContent(
    private val modifier: Modifier,
    private val text: String,
    private val color: Color,
    private val fontSize: TextUnit,
    private val letterSpacing: TextUnit,
    private val changed: Int,
    private val default: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        unused: Int,
    ) {
        WallpaperHeader(
            modifier = modifier,
            text = text,
            color = color,
            fontSize = fontSize,
            letterSpacing = letterSpacing,
            `$composer` = composer,
            `$changed` = updateChangedFlags(changed or 1),
            `$default` = default,
        )
    }
}
