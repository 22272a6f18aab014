/*
 * Captures every argument of a WallpaperDialogOption call, plus its change and default bit masks,
 * so the option can be drawn again later with the same inputs. Calling internal runtime members
 * and the hidden composer parameters needs the file-level suppression.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quavivan.browser.components.settings

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

import androidx.compose.runtime.updateChangedFlags

// Re-runs WallpaperDialogOption with the captured arguments when its scope recomposes.
class WallpaperDialogOptionContent(
    private val icon: Int,
    private val text: String,
    private val textColor: Color,
    private val iconTint: Color,
    private val iconSize: Dp,
    private val textMargin: Dp,
    private val verticalMargin: Dp,
    private val horizontalMargin: Dp,
    private val fontSize: TextUnit,
    private val fontWeight: FontWeight,
    private val letterSpacing: TextUnit,
    private val useCoil: Boolean,
    private val entireRowClickable: Boolean,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val changed1: Int,
    private val default: Int,
) : (Composer, Int) -> Unit {
    /**
     * The second argument is never read; the masks stored at construction are reused.
     */
    override fun invoke(
        composer: Composer,
        unused: Int,
    ) {
        WallpaperDialogOption(
            icon = icon,
            text = text,
            textColor = textColor,
            iconTint = iconTint,
            iconSize = iconSize,
            textMargin = textMargin,
            verticalMargin = verticalMargin,
            horizontalMargin = horizontalMargin,
            fontSize = fontSize,
            fontWeight = fontWeight,
            letterSpacing = letterSpacing,
            useCoil = useCoil,
            entireRowClickable = entireRowClickable,
            onClick = onClick,
            `$composer` = composer,
            `$changed` = updateChangedFlags(changed or 1),
            `$changed1` = updateChangedFlags(changed1),
            `$default` = default,
        )
    }
}
