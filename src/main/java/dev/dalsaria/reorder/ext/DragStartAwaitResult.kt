/*
 * Pairs an optional starting pointer change with whether a long press fired.
 */
package dev.dalsaria.reorder.ext

import androidx.compose.ui.input.pointer.PointerInputChange

data class DragStartAwaitResult (
    val change: PointerInputChange?,
    val triggeredLongPress: Boolean
)
