package com.quavivan.browser.components.utils

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

/**
 * Places a dropdown below its anchor, aligned with the anchor's start edge and moved by
 * [contentOffset]; it goes above the anchor when it does not fit below, and is kept inside the
 * window. [onPositionCalculated] gets the anchor bounds and the chosen menu bounds.
 */
internal class DropdownMenuPositionProvider(
    private val contentOffset: DpOffset,
    private val density: Density,
    private val onPositionCalculated: (IntRect, IntRect) -> Unit = { _, _ -> },
) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        val offsetX = with(density) { contentOffset.x.roundToPx() }
        val offsetY = with(density) { contentOffset.y.roundToPx() }

        val x = if (layoutDirection == LayoutDirection.Ltr) {
            anchorBounds.left + offsetX
        } else {
            anchorBounds.right - popupContentSize.width - offsetX
        }.coerceIn(0, maxOf(0, windowSize.width - popupContentSize.width))

        val below = anchorBounds.bottom + offsetY
        val above = anchorBounds.top - popupContentSize.height - offsetY
        val y = if (below + popupContentSize.height <= windowSize.height || above < 0) {
            below
        } else {
            above
        }.coerceIn(0, maxOf(0, windowSize.height - popupContentSize.height))

        onPositionCalculated(
            anchorBounds,
            IntRect(x, y, x + popupContentSize.width, y + popupContentSize.height),
        )
        return IntOffset(x, y)
    }
}
