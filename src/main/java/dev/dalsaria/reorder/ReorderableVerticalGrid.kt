/*
 * Draws a lazy vertical grid whose items can be dragged to reorder. It also draws floating
 * overlays above the grid: one for the dragged item, one for the swap animation, one for the
 * cancel animation, and an optional popup menu for a single item. Every piece reads one shared
 * IReorderableGridState. Its data list supplies the items, and its index and offset fields decide
 * which item each overlay shows and where. All overlays are declared after the grid inside one
 * Box, so they draw over it, and the drag preview is declared last so it stays on top of the rest.
 */
package dev.dalsaria.reorder

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import dev.dalsaria.reorder.ext.dragContainer
import dev.dalsaria.reorder.ext.dragHandle
import dev.dalsaria.reorder.ext.dragItem
import kotlin.math.roundToInt

/**
 * Shows the item being animated back after a cancelled drag, only while cancelAnimationRunning is
 * true, at the current values of the two cancel animations.
 */
@Composable
fun <T> DragCancelAnimation(
    modifier: Modifier = Modifier,
    state: IReorderableGridState<T>,
    content: @Composable BoxScope.(Modifier, Modifier, T) -> Unit
) = ItemPreview(
    modifier,
    state,
    index = { if (it.cancelAnimationRunning) it.cancelAnimationIndex else null },
    offset = { Offset(it.cancelXAnimation.value, it.cancelYAnimation.value) },
    content = content
)


/**
 * Follows the dragged item: shown whenever currentDragIndex is non-null, placed at currentOffset.
 */
@Composable
fun <T> DragPreview(
    modifier: Modifier = Modifier,
    state: IReorderableGridState<T>,
    content: @Composable BoxScope.(Modifier, Modifier, T) -> Unit
) = ItemPreview(
    modifier,
    state,
    index = { it.currentDragIndex },
    offset = { it.currentOffset },
    content = content
)

/**
 * Shows the item moving during a swap, only while swapAnimationRunning is true, at the swap
 * animations' current x and y.
 */
@Composable
fun <T> DragSwapAnimation(
    modifier: Modifier = Modifier,
    state: IReorderableGridState<T>,
    content: @Composable BoxScope.(Modifier, Modifier, T) -> Unit
) = ItemPreview(
    modifier,
    state,
    index = { if (it.swapAnimationRunning) it.swapAnimationIndex else null },
    offset = { Offset(it.swapXAnimation.value, it.swapYAnimation.value) },
    content = content
)

/**
 * Draws one floating copy of state.data[index] at the given offset, or nothing when either lambda
 * returns null. The copy gets the offset modifier as its container modifier and a plain Modifier
 * where grid items get their drag handle, so a preview cannot itself start a drag.
 */
@Composable
fun <T> ItemPreview(
    modifier: Modifier = Modifier,
    state: IReorderableGridState<T>,
    index: (IReorderableGridState<T>) -> Int?,
    offset: (IReorderableGridState<T>) -> Offset?,
    content: @Composable BoxScope.(Modifier, Modifier, T) -> Unit
) {
    index(state)?.let { currentDragIndex ->
        offset(state)?.let { currentOffset ->
            Box {
                // The offset is computed in the lambda and rounded to whole pixels, e.g. (12.6,
                // -3.4) becomes IntOffset(13, -3); absoluteOffset does not mirror for
                // right-to-left layouts.
                content(this, modifier.absoluteOffset {
                    IntOffset(
                        currentOffset.x.roundToInt(),
                        currentOffset.y.roundToInt()
                    )
                }, Modifier, state.data[currentDragIndex])
            }
        }
    }
}


/**
 * Opens a popup anchored to the item at state.menuIndex, and shows nothing if menuIndex is null,
 * out of range, or has no entry in layoutData. An invisible Box the item's size is placed over the
 * item, and the Popup is positioned relative to that Box.
 */
@Composable
fun <T> MenuPopup(
    state: IReorderableGridState<T>,
    alignmentInParent: Alignment,
    contentAlignmentRelativeToRoot: Alignment,
    offset: DpOffset,
    content: @Composable (Int, T, () -> Unit) -> Unit
) {
    state.menuIndex?.let { menuIndex ->
        state.data.getOrNull(menuIndex)?.let { item ->
            val key = item
            // layoutData is keyed by the item value itself. Subtracting the grid's own position
            // makes the coordinates grid-relative, e.g. item (300, 500) minus grid (0, 200) gives
            // (300, 300).
            state.layoutData[key]?.let { itemInfo ->
                val position = Offset(itemInfo.x, itemInfo.y) - Offset(
                    state.gridLayoutData.x,
                    state.gridLayoutData.y
                )
                val itemPosition = IntOffset(
                    position.x.roundToInt(),
                    position.y.roundToInt()
                )
                // Pixel sizes are turned into dp because the width and height modifiers take dp.
                val itemDp = DpSize(
                    with(LocalDensity.current) { itemInfo.width.toDp() },
                    with(LocalDensity.current) { itemInfo.height.toDp() },
                )
                // The dp offset goes the other way, into whole pixels, for the position provider.
                val offsetDensity = IntOffset(
                    with(LocalDensity.current) { offset.x.roundToPx() },
                    with(LocalDensity.current) { offset.y.roundToPx() }
                )
                // Clearing menuIndex removes the popup on the next composition; false is then
                // passed to the dismissal callback. The same lambda is handed to the menu content
                // so its entries can close the menu.
                val onDismiss = {
                    state.menuIndex = null
                    state.onPopupMenuDismissed(false)
                }
                Box(
                    modifier = Modifier
                        .width(itemDp.width)
                        .height(itemDp.height)
                        .absoluteOffset { itemPosition }
                ) {
                    Popup(
                        popupPositionProvider = ReorderableGridMenuPopupPositionProvider(
                            contentAlignmentRelativeToRoot,
                            alignmentInParent,
                            offsetDensity
                        ),
                        onDismissRequest = onDismiss,
                        content = { content(menuIndex, item, onDismiss) }
                    )
                }
            }
        }
    }
}

/**
 * Public entry point: the caller's content receives a handle modifier and the item, and may attach
 * the handle to any child.
 */
@Composable
fun <T> ReorderableVerticalGrid(
    modifier: Modifier = Modifier,
    state: IReorderableGridState<T>,
    columns: GridCells,
    contentAlignment: Alignment = Alignment.Center,
    menuAlignmentInParent: Alignment = Alignment.Center,
    menuContentAlignmentRelativeToRoot: Alignment = Alignment.TopStart,
    menuOffset: DpOffset = DpOffset.Zero,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical = if (!reverseLayout) Arrangement.Top else Arrangement.Bottom,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    menuContent: (@Composable (Int, T, () -> Unit) -> Unit)? = null,
    content: @Composable BoxScope.(Modifier, T) -> Unit
) {

    // Shared wrapper for grid cells and overlays: the container modifier goes on the outer Box,
    // and the handle modifier is passed to the caller's content.
    val boxContent: @Composable BoxScope.(Modifier, Modifier, T) -> Unit = { containerModifier, boxModifier, item ->
        Box(
            modifier = containerModifier,
            contentAlignment = contentAlignment,
            content = { this.content(boxModifier, item) }
        )
    }

    Box(modifier = modifier) {

        val gridState = state.gridState

        // User scrolling is turned off whenever currentDragIndex is set, so a drag gesture does
        // not also scroll the list.
        LazyVerticalGrid(
            modifier = Modifier
                .dragContainer(state)
                .fillMaxSize(),
            state = gridState,
            columns = columns,
            contentPadding = contentPadding,
            reverseLayout = reverseLayout,
            verticalArrangement = verticalArrangement,
            horizontalArrangement = horizontalArrangement,
            flingBehavior = flingBehavior,
            // scrolling follows the caller's setting while nothing is being dragged
            userScrollEnabled = state.currentDragIndex == null && userScrollEnabled,
            content = {
                itemsIndexed(state.data) { itemIndex, item ->
                    boxContent(
                        this@Box,
                        Modifier.dragItem(state, itemIndex),
                        Modifier.dragHandle(state, item),
                        item
                    )
                }
            })

        // Draw order from here sets stacking: swap animation, then cancel animation, then menu,
        // then drag preview topmost.
        DragSwapAnimation(state = state, content = boxContent)

        DragCancelAnimation(state = state, content = boxContent)

        // The menu is only composed when menuContent is supplied.
        if (menuContent != null) {
            MenuPopup(
                state,
                menuAlignmentInParent,
                menuContentAlignmentRelativeToRoot,
                menuOffset,
                menuContent
            )
        }

        // Declared last so the item under the finger draws above every other overlay.
        DragPreview(state = state, content = boxContent)
    }
}
