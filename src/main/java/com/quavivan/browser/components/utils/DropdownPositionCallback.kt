/*
 * Stores a node's window position and pixel size into two shared long references each time it gets
 * new layout coordinates.
 */
package com.quavivan.browser.components.utils

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

class DropdownPositionCallback(private val offset: Ref.LongRef, private val size: Ref.LongRef) :
    Function1<LayoutCoordinates, Unit> {

    override fun invoke(coordinates: LayoutCoordinates) {
        val positionInWindow: Offset = coordinates.positionInWindow()
        // Rounding gives whole pixels, e.g. 12.6 becomes 13.
        val x: Int = positionInWindow.x.roundToInt()
        // When packed, y is masked so a negative value cannot overwrite x in the high half.
        val y: Int = positionInWindow.y.roundToInt()
        // Packed like IntOffset / IntSize: first value in the high 32 bits, second in the low 32 bits
        val packedOffset = (x.toLong() shl 32) or
                (y.toLong() and 0xFFFFFFFFL)

        offset.element = packedOffset
        size.element = (coordinates.size.width.toLong() shl 32) or
                (coordinates.size.height.toLong() and 0xFFFFFFFFL)
    }
}
