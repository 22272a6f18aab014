/*
 * Places a popup menu relative to an anchor rect. A point inside the anchor, chosen by
 * alignmentInParent, is matched with a point inside the popup, chosen by
 * contentAlignmentRelativeToRoot. A fixed offset is then added, with its x mirrored in
 * right-to-left layout. The result is the popup's top-left corner in window coordinates, computed
 * from the anchor bounds and measured popup size.
 */
package dev.dalsaria.reorder

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

internal class ReorderableGridMenuPopupPositionProvider(
    private val contentAlignmentRelativeToRoot: Alignment,
    private val alignmentInParent: Alignment,
    private val offset: IntOffset,
) : PopupPositionProvider {

    private val onNewPositionCalculated: (IntOffset) -> Unit = {}

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        var popupPosition = IntOffset(0, 0)
        val popupContentWidth = popupContentSize.width
        val popupContentHeight = popupContentSize.height
        // A positive offset.x moves the popup right in LTR and left in RTL.
        val rtlSign = if (layoutDirection == LayoutDirection.Ltr) 1 else -1
        val windowWidth = windowSize.width
        val windowHeight = windowSize.height
        // Start from the anchor's top-left corner, clamped to the window
        val bodyGlobalStartX = anchorBounds.left.coerceIn(0..windowWidth)
        val bodyGlobalStartY = anchorBounds.top.coerceIn(0..windowHeight)
        val bodyGlobalEndX = anchorBounds.right.coerceIn(0..windowWidth)
        val bodyGlobalEndY = anchorBounds.bottom.coerceIn(0..windowHeight)
        // The body size uses the unclamped anchor bounds
        val bodyWidth = (anchorBounds.right - anchorBounds.left)
        val bodyHeight = (anchorBounds.bottom - anchorBounds.top)
        val bodySize = IntSize(bodyWidth, bodyHeight)
        val parentSize = IntSize(0, 0)
        // Aligning a zero size inside the anchor's size yields a point within the anchor. For
        // example, BottomEnd on a 200x60 anchor gives (200,60) in LTR.
        val parentAlignment = alignmentInParent
            .align(parentSize, bodySize, layoutDirection)
        val contentSize = IntSize(popupContentWidth, popupContentHeight)
        // This is the matching point inside the popup. Subtracting it makes that point of the
        // popup land on the anchor point.
        val contentAlignment = contentAlignmentRelativeToRoot
            .align(IntSize.Zero, contentSize, layoutDirection)
        // Position = anchor start + parentAlignment - contentAlignment + offset
        popupPosition = IntOffset(bodyGlobalStartX, bodyGlobalStartY)
        popupPosition += IntOffset(x = 0, y = 0)
        popupPosition += IntOffset(x = parentAlignment.x, y = parentAlignment.y)
        popupPosition -= IntOffset(x = contentAlignment.x, y = contentAlignment.y)
        // Example in LTR: anchor left 100, top 200, size 200x60, BottomEnd and TopEnd alignments,
        // popup width 150 and offset (10,5) give (100+200-150+10, 200+60-0+5) = (160,265).
        popupPosition += IntOffset(
            x = offset.x * rtlSign,
            y = offset.y
        )
        onNewPositionCalculated(popupPosition)
        return popupPosition
    }
}
