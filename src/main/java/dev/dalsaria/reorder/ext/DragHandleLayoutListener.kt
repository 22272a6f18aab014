/*
 * On each layout change, stores the window position and size of the observed element in the
 * state's layout map under one item, replacing any earlier entry; drag swaps read these entries
 * for animation.
 */
package dev.dalsaria.reorder.ext

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow

import dev.dalsaria.reorder.IReorderableGridState
import dev.dalsaria.reorder.ReorderableItemPositionData

internal class DragHandleLayoutListener<T>(
    private val state: IReorderableGridState<T>,
    private val item: T
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coord: LayoutCoordinates) {
        coord.positionInWindow().let { (x, y) ->
            state.layoutData[item] = ReorderableItemPositionData(
                width = coord.size.width,
                height = coord.size.height,
                x = x,
                y = y
            )
        }
    }
}
