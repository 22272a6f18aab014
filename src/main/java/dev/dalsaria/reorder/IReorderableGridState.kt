package dev.dalsaria.reorder

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

abstract class IReorderableGridState<T>(
    /**
     * The grid state used to configure the grid. See [androidx.compose.foundation.lazy.grid.LazyGridState]
     */
    internal val gridState: LazyGridState,

    /**
     * The edge threshold for items.
     */
    val itemEdgeThreshold: Float,

    /**
     * The time (in milliseconds) of moving, reordering and cancelation animations when moving items around.
     * Set to null to disable animation.
     */
    internal val animationMs: Int?,

    /**
     * A coroutine scope for animating items when dragging and cancelling drag-off animations.
     */
    internal val animationScope: CoroutineScope,

    /**
     * The distance a user must drag their finger before their drag gesture is considered an attempt to swipe the
     * popup menu closed
     */
    internal val menuCloseDragDistanceThreshold: Float,

    /**
     * Whether the grid should permit pointer events that have already been consumed.
     */
    val allowConsumedEvents: Boolean,
) {
    // The active data that is being rendered (reordered) for the UI
    abstract val data: List<T>

    // Called when the pop-up menu is dismissed
    abstract fun onPopupMenuDismissed(result: Boolean)
    abstract fun onLongPressEvent(index: Int, item: T)
    abstract fun onTapEvent(index: Int, item: T)
    abstract fun onItemSwap(fromIndex: Int, toIndex: Int)
    abstract fun onDragSwapCompleted(startIndex: Int, endIndex: Int)
    abstract fun onDragGestureCompleted()
    abstract fun updateData(newData: ArrayList<T>)

    // This is used to determine which items the user has touched and where their positional bounds are
    internal val layoutData = SnapshotStateMap<T, ReorderableItemPositionData>()

    // The bounds for the grid, used to make item positions relative to it
    internal var gridLayoutData by mutableStateOf(ReorderableItemPositionData())

    // The current offset of the dragged item
    var currentOffset by mutableStateOf(Offset.Zero)

    // The current index of the item that is being dragged
    var currentDragIndex: Int? by mutableStateOf(null)

    // If the items are swapping when reordering, indicate which slot is animating.
    // The `swap` of slot X -> slot Y will maintain the index value of X until animations complete.
    internal var swapAnimationIndex: Int? by mutableStateOf(null)
    internal val swapXAnimation = Animatable(0f)
    internal val swapYAnimation = Animatable(0f)
    val swapAnimationRunning by derivedStateOf { swapXAnimation.isRunning || swapYAnimation.isRunning }

    // Index of the item that is hidden
    val hiddenIndexFlow = MutableStateFlow<Int?>(null)

    // When a drag stops, the index of the item that is animating back to its origin
    internal var cancelAnimationIndex: Int? by mutableStateOf(null)
    internal val cancelXAnimation = Animatable(0f)
    internal val cancelYAnimation = Animatable(0f)
    val cancelAnimationRunning by derivedStateOf { cancelXAnimation.isRunning || cancelYAnimation.isRunning }

    // Indicate which item the pop-up menu is centered on
    var menuIndex: Int? by mutableStateOf(null)

    // Called when a user lifts their finger ending the drag operation
    internal fun onDragStopped() {
        currentDragIndex?.let { index ->
            // Optionally animate the final position of the dragged item
            if (animationMs != null) {
                cancelAnimationIndex = index
                // Find the item
                data.getOrNull(index)?.let { item ->
                    layoutData[item]?.let {
                        // These deltas are the item's position relative to the grid, which is the
                        // point the dragged item animates back to.
                        val dx = (it - gridLayoutData).x
                        val dy = (it - gridLayoutData).y

                        // Animate the item to back to it's origin
                        animationScope.launch {
                            // Starting both axes from the current drag offset lets the return
                            // animation begin where the finger let go, without a jump.
                            cancelXAnimation.snapTo(currentOffset.x)
                            cancelYAnimation.snapTo(currentOffset.y)
                            launch { cancelXAnimation.animateTo(dx, tween(animationMs, easing = LinearOutSlowInEasing)) }
                            launch {
                                cancelYAnimation.animateTo(
                                    dy,
                                    tween(animationMs, easing = LinearOutSlowInEasing)
                                )
                                // This is cleared only after the Y animation ends. X uses the same
                                // duration, so both axes finish together.
                                cancelAnimationIndex = null
                            }
                        }
                    }
                }
            }
        }
        // This clear runs at once, while the return animation is still in flight, so
        // cancelAnimationIndex alone marks the item that is still moving.
        currentDragIndex = null
        onDragGestureCompleted()

        // Completed the drag gesture
        if (startIndex != null && endIndex != null) {
            // The swap callback fires only when both a start and an end were recorded during this
            // gesture. Both are then reset so the next gesture starts fresh.
            onDragSwapCompleted(startIndex!!, endIndex!!)
        }
        startIndex = null
        endIndex = null
    }

    /**
     * The index is cleared first, then any running animation is snapped to its target, so a new
     * drag never begins from a half-animated position.
     */
    private suspend fun completeCancelAnimation() {
        cancelAnimationIndex = null
        if (cancelAnimationRunning) {
            cancelXAnimation.snapTo(cancelXAnimation.targetValue)
            cancelYAnimation.snapTo(cancelYAnimation.targetValue)
        }
    }

    private suspend fun completeSwapAnimation() {
        swapAnimationIndex = null
        if (swapAnimationRunning) {
            swapXAnimation.snapTo(swapXAnimation.targetValue)
            swapYAnimation.snapTo(swapYAnimation.targetValue)
        }
    }

    /**
     * Completion runs in a launched coroutine, so it finishes after this function returns, not
     * before.
     */
    internal fun onDragStarted() {
        animationScope.launch {
            // Finish any running cancel animation
            completeCancelAnimation()

            // Properly finish any swap animation
            completeSwapAnimation()
        }
    }

    // Begin the animation of swapping two slots in the grid
    internal var startIndex: Int? = null
    internal var endIndex: Int? = null
    internal suspend fun CoroutineScope.animateSwap(
        origin: Int,
        originX: Float,
        originY: Float,
        destinationX: Float,
        destinationY: Float
    ) {
        // Any previous swap is finished before a new one starts, so overlapping swaps cannot leave
        // a stale animating index.
        completeSwapAnimation()

        swapAnimationIndex = origin
        swapXAnimation.snapTo(originX)
        swapYAnimation.snapTo(originY)

        launch {
            swapXAnimation.animateTo(
                destinationX,
                tween(animationMs!!, easing = LinearOutSlowInEasing)
            )
        }
        launch {
            swapYAnimation.animateTo(
                destinationY,
                tween(animationMs!!, easing = LinearOutSlowInEasing)
            )
            // The animating slot is released only after the Y animation completes, since both axes
            // share the same duration.
            swapAnimationIndex = null
        }
    }

    // Returns the item that the pointer is intersecting
    internal fun getItemContainer(offset: Offset): LazyGridItemInfo? {
        // Only visible items are searched. The ranges are inclusive, so a pointer on an edge
        // shared by two items matches the first one listed. A pointer in a gap between items
        // yields null.
        val layoutInfo = gridState.layoutInfo
        return layoutInfo.visibleItemsInfo.firstOrNull { container ->
            offset.y in container.offset.y.toFloat()..(container.offset.y + container.size.height).toFloat() &&
                    offset.x in container.offset.x.toFloat()..(container.offset.x + container.size.width).toFloat()
        }
    }

    // Utility to get an item if it is in the valid zone
    internal fun getItemIfValidTouch(offset: Offset): DraggableItemData? {
        // This yields null when no container is hit, no position data is stored, or the offset
        // falls outside the computed bounds.
        getItemContainer(offset)?.let { container ->
            getPositionData(container.index)?.let { item ->

                // Calculate the true row bounds from the position data (see "-" operator overload)
                val bounds = item.minus(gridLayoutData)
                val top = bounds.y
                val height = bounds.height
                val left = bounds.x
                val width = bounds.width

                // Ensure the item's bounding box is transformed "inward" by the ratio from the center
                val dh = 0f * height
                val top2 = top + dh
                val bottom2 = top + height - dh
                val dw = 0f * width
                val left2 = left + dw
                val right2 = left + width - dw

                if (offset.y in top2..bottom2 && offset.x in left2..right2) {
                    // The offset returned is the item's top-left corner relative to the grid.
                    return DraggableItemData(
                        container.index,
                        Offset(left, top)
                    )
                }
            }
        }
        return null
    }

    // Returns the position data of the item at the given index
    internal fun getPositionData(index: Int): ReorderableItemPositionData? {
        // This throws IndexOutOfBoundsException when the index is past the end of data. The null
        // branch only applies when T is nullable.
        val item = data[index]
        return if (item != null) {
            layoutData[item]
        } else {
            null
        }
    }

}
