/*
 * Holds the arguments of a ColorChip call so it can be called again with a supplied composer; the
 * file-level suppression lets it reach the runtime's internal updateChangedFlags and the hidden
 * composer parameters.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quavivan.browser.components.settings

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

import androidx.compose.runtime.updateChangedFlags

// Re-runs ColorChip with the captured arguments when its scope recomposes.
class ColorChipContent(
    private val color: Color,
    private val border: BorderStroke,
    private val width: Dp,
    private val height: Dp,
    private val cornerRadius: Dp,
    private val onSelected: () -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * The incoming Int is never read; the flags captured at construction are used instead.
     */
    override fun invoke(
        composer: Composer,
        unused: Int,
    ) {
        ColorChip(
            color = color,
            border = border,
            width = width,
            height = height,
            cornerRadius = cornerRadius,
            onSelected = onSelected,
            `$composer` = composer,
            `$changed` = updateChangedFlags(changed or 1),
        )
    }
}
