/*
 * Places a Compose popup so that a chosen point on the popup content lands on a chosen point of
 * the anchor, then reports the resulting offset through a callback before returning it.
 * calculatePosition keeps no state between calls: each call recomputes the offset from the anchor
 * bounds, window size and popup size it receives.
 */
package com.quavivan.browser.toolbarV2

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

internal class MenuPopupPositionProvider(
    private val contentAlignmentRelativeToRoot: Alignment,
    private val alignmentInParent: Alignment,
    private val onNewPositionCalculated: (IntOffset) -> Unit,
) : PopupPositionProvider {

    private val offset: IntOffset = IntOffset.Zero

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        val parentGlobalOffset = IntOffset(0, 0)
        val popupWidth = popupContentSize.width
        val popupHeight = popupContentSize.height
        val parentWidth = windowSize.width
        val parentHeight = windowSize.height

        // Anchor position clamped to the window bounds
        val anchorLeft = anchorBounds.left.coerceIn(0, parentWidth)
        // The top edge is clamped the same way as the left edge, so an anchor that starts above
        // the window is treated as starting at 0.
        val anchorTop = anchorBounds.top.coerceIn(0, parentHeight)
        anchorBounds.right.coerceIn(0, parentWidth)
        anchorBounds.bottom.coerceIn(0, parentHeight)

        // This is the point on the anchor chosen by alignmentInParent, measured from the anchor's
        // top-left using its unclamped size; for example, BottomEnd on a 100x40 anchor in Ltr
        // gives (100,40).
        val alignmentOffset =
            alignmentInParent.align(
                IntSize.Zero,
                IntSize(anchorBounds.right - anchorBounds.left, anchorBounds.bottom - anchorBounds.top),
                layoutDirection,
            )

        val popupSize = IntSize(popupWidth, popupHeight)

        // This is the point on the popup that should meet the anchor point; for example, TopEnd on
        // a 200x300 popup in Ltr gives (200,0).
        val contentAlignmentOffset =
            contentAlignmentRelativeToRoot.align(
                IntSize.Zero,
                popupSize,
                layoutDirection,
            )

        val anchorOffset = parentGlobalOffset + IntOffset(anchorLeft, anchorTop) + alignmentOffset

        // Subtracting the popup point moves the popup so the two points meet; with the anchor at
        // (20,10), this gives (120,50) - (200,0) = (-80,50).
        val popupContentOffset =
            anchorOffset - IntOffset(contentAlignmentOffset.x, contentAlignmentOffset.y)

        val flip = if (layoutDirection == LayoutDirection.Ltr) 1 else -1

        val popupPosition = popupContentOffset + IntOffset(offset.x * flip, offset.y)

        // The callback runs on every calculation, before the value is returned to the popup.
        onNewPositionCalculated(popupPosition)

        return popupPosition
    }
}
