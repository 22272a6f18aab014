package dev.dalsaria.reorder.ext

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow

import dev.dalsaria.reorder.IReorderableGridState
import dev.dalsaria.reorder.ReorderableItemPositionData

/**
 * A class that implements a layout listener for the drag container.
 * This class is responsible for updating the layout data of the reorderable state when the layout changes.
 *
 * @param T The type of the draggable item.
 * @property state The reorderable state.
 */
internal class DragContainerLayoutListener<T>(
    private val state: IReorderableGridState<T>
) : (LayoutCoordinates) -> Unit {
    /**
     * This function is invoked when the layout of the drag container changes.
     * It updates the layout data of the reorderable state with the new layout information.
     *
     * @param coord The new layout coordinates.
     */
    override fun invoke(coord: LayoutCoordinates) {
        // Get the position of the drag container in the window
        val (x, y) = coord.positionInWindow()

        // Get the size of the drag container
        val width = coord.size.width
        // Width and height are integer sizes while x and y are float window coordinates. Drag
        // handling adds this origin to pointer positions and subtracts it from item bounds, so it
        // must be refreshed whenever the container moves or resizes.
        val height = coord.size.height

        // Calculate the layout data of the drag container
        val containerLayoutData = ReorderableItemPositionData(
            width = width,
            height = height,
            x = x,
            y = y
        )

        // Update the layout data of the reorderable state
        state.gridLayoutData = containerLayoutData
    }
}
