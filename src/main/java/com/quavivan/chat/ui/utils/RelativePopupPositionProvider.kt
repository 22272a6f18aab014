package com.quavivan.chat.ui.utils

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

/**
 * Position provider for androidx.compose.ui.window.Popup used to have a popup that is positioned
 * relatively to another UI element.
 */
internal class RelativePopupPositionProvider(
    private val contentAlignmentRelativeToRoot: Alignment,
    private val alignmentInParent: Alignment,
    private val offset: IntOffset = IntOffset.Zero,
    private val onNewPositionCalculated: (IntOffset) -> Unit = {}
) : PopupPositionProvider {

    // Result is the clamped anchor start, plus the alignmentInParent point in the anchor, minus
    // the contentAlignmentRelativeToRoot point in the popup, plus offset with x mirrored for RTL.
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        var offset = IntOffset.Zero
        val windowWidth = windowSize.width
        val windowHeight = windowSize.height
        val popupWidth = popupContentSize.width
        val popupHeight = popupContentSize.height

        // Compute the position of the parent (anchor) in the window
        val parentStartX = anchorBounds.left.coerceIn(0..windowWidth)
        // An anchor partly off-window is clamped, e.g. top = -20 becomes 0, while parentSize keeps
        // the unclamped size.
        val parentStartY = anchorBounds.top.coerceIn(0..windowHeight)
        val parentEndX = anchorBounds.right.coerceIn(0..windowWidth)
        val parentEndY = anchorBounds.bottom.coerceIn(0..windowHeight)

        // Size of the anchor.
        val parentSize = IntSize(anchorBounds.width, anchorBounds.height)

        // Coordinate of the child relative to its parent.
        val parentCenter = alignmentInParent.align(IntSize.Zero, parentSize, layoutDirection)
        offset += IntOffset(parentStartX, parentStartY) + parentCenter

        // Example: Alignment.BottomEnd on a 200x100 popup in LTR gives (200, 100), putting the
        // popup's bottom-right corner on the anchor point.
        val contentAlignPosition = contentAlignmentRelativeToRoot.align(IntSize.Zero, IntSize(popupWidth, popupHeight), layoutDirection)
        offset -= contentAlignPosition

        // Applying the defined offset
        offset += IntOffset(
            x = this.offset.x * (if (layoutDirection == LayoutDirection.Ltr) 1 else -1),
            y = this.offset.y
        )
        // Report the calculated position
        onNewPositionCalculated(offset)
        // The callback receives exactly this returned position, on every calculation.
        return offset
    }
}
