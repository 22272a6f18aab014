/*
 * Reports each drag change with its movement, then consumes it.
 */
package dev.dalsaria.reorder.ext

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange

internal class DragChangeHandler(
    private val onDrag: (PointerInputChange, Offset) -> Unit,
) : (PointerInputChange) -> Unit {
    override fun invoke(change: PointerInputChange) {
        // positionChange gives zero for a consumed change, so the raw position difference is used
        // instead, keeping movement that others consumed.
        val dragAmount = if (!change.isConsumed) {
            val positionChange = change.positionChange()
            positionChange
        } else {
            val diff = change.position - change.previousPosition
            diff
        }

        onDrag(change, dragAmount)
        change.consume()
    }
}
