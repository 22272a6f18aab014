package com.quavivan.browser.tabstray.view

import android.content.Context
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.view.DragEvent
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.quavivan.browser.tabstray.DisplayGroup
import com.quavivan.browser.tabstray.YouTabInteractor
import com.quavivan.browser.tabstray.YouTabsTrayStore
import com.quavivan.browser.tabstray.adapter.YouTabAdapter
import com.quavivan.browser.tabstray.binding.YouSwipeToDeleteBinding
import com.quavivan.browser.tabstray.data.TabTrayItem
import com.quavivan.browser.tabstray.data.YouTabDragData
import com.quavivan.browser.tabstray.touch.YouTabsDragHelper.checkIfInBottomBounds
import com.quavivan.browser.tabstray.touch.YouTabsDragHelper.checkIfInLeftBounds
import com.quavivan.browser.tabstray.touch.YouTabsDragHelper.checkIfInRightBounds
import com.quavivan.browser.tabstray.touch.YouTabsDragHelper.checkIfInTopBounds
import com.quavivan.browser.tabstray.touch.YouTabsTrayTouchHelper
import com.quavivan.browser.tabstray.viewholder.YouGridTabGroupViewHolder
import com.quavivan.browser.tabstray.viewholder.YouGridTabViewHolder
import com.quavivan.browser.tabstray.viewholder.YouListTabGroupViewHolder
import com.quavivan.browser.tabstray.viewholder.YouListTabViewHolder
import com.quavivan.browser.tabstray.viewholder.YouTabsTrayViewHolder
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mozilla.components.browser.state.store.BrowserStore
import org.mozilla.fenix.ext.components
import org.mozilla.fenix.ext.settings

/**
 * A [RecyclerView] supporting rearranging and grouping of tabs via drag and drop.
 *
 * Operation:
 *
 * Two basic operations are supported; reordering and grouping.
 *
 * **Reordering**
 *
 * When the dragged tab reaches the side of another tab that lies away from the dragged tab's origin,
 * the dragged tab is moved next to that tab.
 * When dragging a tab close to the top or bottom edge of the list, the recycler scrolls accordingly.
 *
 * **Grouping**
 *
 * When the dragged tab is over the side of another tab that lies towards the dragged tab's origin,
 * the tabs are grouped together on drop, unless a group is being displayed.
 *
 * **Architecture**
 *
 * This implementation uses Android's built in drag and drop APIs.
 *
 * [dragListener] handles the drag events until the drag operation ends. It calls the on-drop handler,
 * manages the internal state variables and the animation, and starts the timer required to work with
 * the RecyclerView and its ViewHolders.
 *
 * [dragRunnable] is the timer, which is responsible for determining the drop target at any given time,
 * and for scrolling the recycler when dragging against an edge.
 */
internal class YouTabRecycler @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {
    var scope: CoroutineScope? = null

    lateinit var interactor: YouTabInteractor
    lateinit var store: YouTabsTrayStore
    lateinit var browserStore: BrowserStore

    /**
     * The adapter must be a YouTabAdapter before this is first read, or the cast throws.
     */
    private val tabsAdapter by lazy { adapter as YouTabAdapter }
    val animator = YouTabDragAnimation()

    /**
     * The store must be assigned before the first attach, which is when this is first created.
     */
    internal val swipeToDelete: YouSwipeToDeleteBinding by lazy { YouSwipeToDeleteBinding(store) }
    private val touchHelper by lazy {
        YouTabsTrayTouchHelper(
            interactor,
            { it is YouTabsTrayViewHolder && swipeToDelete.isSwipeable },
            { !context.components.settings.gridTabView },
        )
    }
    /**
     * Read once on first use; later changes to the grid setting are not picked up by this view.
     */
    private val useGrid by lazy { context.settings().gridTabView }
    private val dragListener by lazy {
        object : OnDragListener {
            override fun onDrag(
                recyclerView: View,
                event: DragEvent,
            ): Boolean {
                // Drags whose local state is not tab drag data are refused here; returning false
                // from ACTION_DRAG_STARTED means this view gets no further events for that drag.
                if (event.localState !is YouTabDragData) return false

                val dragData = event.localState as YouTabDragData
                // Looked up on every event because the dragged view can be recycled or scrolled
                // away; both values are null when the tab is not currently laid out.
                val (sourceView, sourceViewHolder) = findSourceViewAndHolder(dragData.tab.id) ?: Pair(null, null)
                when (event.action) {
                    DragEvent.ACTION_DRAG_STARTED -> {
                        if (sourceView != null && sourceViewHolder != null) {
                            sourceViewHolder.beingDragged = true
                            // Raised so the dragged view draws above its neighbours.
                            sourceView.elevation = 10f

                            // Save the origin center position.
                            val bounds = Rect()
                            getDecoratedBoundsWithMargins(sourceView, bounds)
                            // Center of the dragged item's slot; drag directions in
                            // getDropPosition are measured from this point.
                            draggedItemOriginPos = Point(
                                (bounds.left + bounds.right) / 2,
                                (bounds.top + bounds.bottom) / 2,
                            )
                        }

                        // Start the timer.
                        lastDragPos = PointF(event.x, event.y)
                        lastDragData = event.localState as YouTabDragData
                        // Starts the drag timer; with a 10 ms delay it runs about 100 times a
                        // second until the drag state below is cleared.
                        handler.postDelayed(dragRunnable, dragRunnableDelay)
                    }
                    DragEvent.ACTION_DRAG_LOCATION -> {
                        lastDragPos = PointF(event.x, event.y)
                    }
                    // Consumed so the listener keeps receiving events for this drag.
                    DragEvent.ACTION_DROP, DragEvent.ACTION_DRAG_ENTERED, DragEvent.ACTION_DRAG_EXITED -> Unit
                    DragEvent.ACTION_DRAG_ENDED -> {
                        if (sourceView != null && sourceViewHolder != null) {
                            sourceViewHolder.beingDragged = false

                            // Set only by the timer, and only while the last target seen was a
                            // group target, so a drop over a move target falls through to the
                            // snap-back animation.
                            itemsToGroup?.let {
                                // Disable item animations while the group drop is handled;
                                // they are re-enabled after a delay.
                                itemAnimator = null
                                val isGrid = sourceViewHolder is YouGridTabViewHolder
                                if (isGrid) {
                                    interactor.onDrop(it.draggedItem, it.targetItem)
                                    enableAnimationsDelayed()
                                } else if (sourceViewHolder is YouGridTabGroupViewHolder) {
                                    interactor.onDrop(it.draggedItem, it.targetItem)
                                    enableAnimationsDelayed()
                                } else if (sourceViewHolder is YouListTabViewHolder) {
                                    interactor.onDrop(it.draggedItem, it.targetItem)
                                    enableAnimationsDelayed()
                                } else if (sourceViewHolder is YouListTabGroupViewHolder) {
                                    interactor.onDrop(it.draggedItem, it.targetItem)
                                    enableAnimationsDelayed()
                                }
                            } ?: run {
                                // Animate item back to its new position.
                                sourceView.animate().translationX(0f).translationY(0f)
                                    .setDuration(itemAnimator?.moveDuration ?: 0L)
                            }
                            // Drops the view back to the neighbours' level whether it was grouped
                            // or animated back.
                            sourceView.elevation = 0f
                        }

                        // Clearing the drag position and data makes the next timer run return
                        // without rescheduling, which is what stops the loop.
                        itemsToGroup = null
                        lastDragPos = null
                        lastDragData = null
                        draggedItemOriginPos = null
                    }
                    else -> return false
                }

                return true
            }
        }
    }

    /**
     * Drag timer. Will run at 100Hz and handle scrolling, drop target detection, swapping cards
     * and grouping cards.
     *
     * It stops rescheduling itself once the drag state has been cleared.
     */
    private val dragRunnable = object : Runnable {
        override fun run() {
            val dragPos = lastDragPos
            val dragData = lastDragData
            // Returning without posting again ends the timer loop.
            if (dragPos == null || dragData == null) return // Drag stopped.

            val (sourceView, sourceViewHolder) = findSourceViewAndHolder(dragData.tab.id) ?: Pair(null, null)

            if (sourceView != null && sourceViewHolder != null) {
                // Adjust the drag position by the offset at which the view was grabbed.
                val posAdjusted = PointF(
                    dragPos.x - dragData.dragOffset.x,
                    dragPos.y - dragData.dragOffset.y,
                )
                // Reposition the dragged view at the adjusted position.
                if (useGrid) {
                    sourceView.x = posAdjusted.x
                }
                sourceView.y = posAdjusted.y

                sourceViewHolder.beingDragged = true
                sourceView.elevation = 10f

                // Calculate the center of the view after adjusting for the cursor position and get the current target.
                val viewRect = Rect()
                getDecoratedBoundsWithMargins(sourceView, viewRect)
                // Converts the view's top-left to its center using its decorated bounds, margins
                // included. Example: finger at (200, 500), grab offset (30, 40), bounds 100 x 80
                // give a top-left of (170, 460) and a center of (220, 500).
                val pos = PointF(posAdjusted.x + (viewRect.exactCenterX() - viewRect.left), posAdjusted.y + (viewRect.exactCenterY() - viewRect.top))
                val target = getDropPosition(pos.x, pos.y, dragData.tab.id, sourceView)
                if (target != null) {
                    if (target is DropTargetData) {
                        val dropTarget = target as DropTargetData

                        // Nothing to move when the target is the dragged item itself.
                        if (sourceView != dropTarget.view) {
                            interactor.onMove(dragData.tab.id, target.id, target.placeAfter) { }

                            // Save the new origin center position.
                            val bounds = Rect()
                            getDecoratedBoundsWithMargins(dropTarget.view, bounds)
                            // The origin follows the item to its new slot, so later direction
                            // checks are measured from where it now sits rather than where the
                            // drag began.
                            draggedItemOriginPos = Point(
                                (bounds.left + bounds.right) / 2,
                                (bounds.top + bounds.bottom) / 2,
                            )

                            // Notify the layout manager about the movement.
                            (layoutManager as? ItemTouchHelper.ViewDropHandler)?.prepareForDrop(
                                sourceView,
                                dropTarget.view,
                                sourceView.left,
                                sourceView.top,
                            )
                        }
                        // A move target cancels any pending group, so a drop right after a move
                        // does not group.
                        itemsToGroup = null
                    } else if (target is GroupTargetData) {
                        // NO_POSITION is returned while the view is being removed or the adapter
                        // is not yet laid out; no group is recorded then.
                        val position = getChildAdapterPosition(target.targetView).takeIf { it != NO_POSITION }
                        position?.let {
                            tabsAdapter.getItem(position)?.also { targetItem ->
                                itemsToGroup = ItemsToGroup(target.sourceView, target.targetView, dragData.tab, targetItem, target.targetViewHolder)
                            }
                        }
                    }
                }
            }

            // Scroll if near the bounds.
            val scrollDiff = when {
                // Raw finger position, not the view center, drives scrolling: within 200 px of
                // either edge the list scrolls 20 px per tick, about 2000 px a second.
                dragPos.y > height - 200 -> 20
                dragPos.y < 200f -> -20
                else -> 0
            }
            scrollBy(0, scrollDiff)

            // Repeat this timer.
            handler.postDelayed(this, dragRunnableDelay)
        }
    }

    /**
     * Used for storing the original center position, used for determining the drop target.
     */
    var draggedItemOriginPos: Point? = null

    /**
     * The items to group when the drag ends.
     */
    private var itemsToGroup: ItemsToGroup? = null

    /**
     * The last recorded pos of the cursor while dragging.
     */
    private var lastDragPos: PointF? = null

    /**
     * The drag data of the current drag operation.
     */
    private var lastDragData: YouTabDragData? = null

    /**
     * 10 ms between timer runs.
     */
    private var dragRunnableDelay = 10L

    /**
     * Only currently attached children are searched, so an item scrolled off screen gives null.
     */
    private fun findSourceViewAndHolder(id: String): Pair<View, YouTabsTrayViewHolder>? {
        // Find the child view and the view holder of the item with the given id.
        for (idx in 0 until childCount) {
            val currentView = getChildAt(idx)
            val itemView = findContainingItemView(currentView)
            val vh = if (itemView != null) {
                getChildViewHolder(itemView)
            } else {
                null
            }
            if (vh is YouTabsTrayViewHolder && vh.id == id) {
                return Pair(currentView, vh)
            }
        }
        return null
    }

    /**
     * Returns the move or group target closest to the given position, or null if there is none.
     */
    private fun getDropPosition(
        x: Float,
        y: Float,
        idToIgnore: String,
        sourceView: View,
    ): DropTarget? {
        // With fewer than two children there is nothing but the dragged item to target.
        return if (childCount < 2) {
            null
        } else {
            var target: DropTarget? = null
            var minDist = Float.MAX_VALUE
            // Becomes true once the dragged item has been passed, so targets after it are placed after.
            var placeAfter = false
            // Each child is checked, and the closest candidate that still has a direction is kept.
            for (idx in 0 until childCount) {
                val currentView = getChildAt(idx)
                val itemView = findContainingItemView(currentView)
                val vh: RecyclerView.ViewHolder? =
                    if (itemView != null) {
                        getChildViewHolder(itemView)
                    } else {
                        null
                    }
                if (vh is YouTabsTrayViewHolder) {
                    val viewRect = Rect()
                    getDecoratedBoundsWithMargins(currentView, viewRect)

                    // Find the closest view to the cursor.
                    val center = Point(
                        (viewRect.left + viewRect.right) / 2,
                        (viewRect.top + viewRect.bottom) / 2,
                    )

                    // Center point distance.
                    val distToCursor = abs(x - center.x) + abs(y - center.y)
                    val id = vh.id
                    // Set before the distance check so it flips even when the dragged item itself
                    // is skipped.
                    if (id == idToIgnore) placeAfter = true
                    if ((distToCursor >= minDist) || (id == null)) continue
                    // Without a recorded origin no direction can be worked out, so no view becomes
                    // a target.
                    val originCenter = draggedItemOriginPos ?: continue
                    val currentCenter = Point(center.x, center.y)
                    val dragDirection = if (useGrid) {
                        val eqUpDown = originCenter.y == currentCenter.y
                        val isDraggedDown = originCenter.y <= currentCenter.y
                        val isDraggedUp = currentCenter.y <= originCenter.y
                        val eqLeftRight = currentCenter.x == originCenter.x
                        val isDraggedLeft = currentCenter.x <= originCenter.x
                        val isDraggedRight = originCenter.x <= currentCenter.x
                        val eqCenter = eqUpDown && eqLeftRight
                        // Same-row and same-column cases come first; the diagonal cases only see
                        // views that differ on both axes, because the comparisons use <= and would
                        // otherwise overlap.
                        when {
                            eqCenter -> null
                            isDraggedDown && eqLeftRight -> DragDirection.ToBottom
                            isDraggedUp && eqLeftRight -> DragDirection.ToTop
                            isDraggedLeft && eqUpDown -> DragDirection.ToLeft
                            isDraggedRight && eqUpDown -> DragDirection.ToRight
                            isDraggedUp && isDraggedLeft -> DragDirection.ToTopLeft
                            isDraggedUp && isDraggedRight -> DragDirection.ToTopRight
                            isDraggedDown && isDraggedLeft -> DragDirection.ToBottomLeft
                            isDraggedDown && isDraggedRight -> DragDirection.ToBottomRight
                            else -> null
                        }
                    } else {
                        val eqUpDown = originCenter.y == currentCenter.y
                        val isDraggedDown = originCenter.y <= currentCenter.y
                        val isDraggedUp = currentCenter.y <= originCenter.y
                        when {
                            // A view on the origin's own row gives no direction, which also skips
                            // the dragged item's own slot.
                            eqUpDown -> null
                            isDraggedDown -> DragDirection.ToBottom
                            isDraggedUp -> DragDirection.ToTop
                            else -> null
                        }
                    }
                    if (dragDirection == null) continue

                    // Determine the current location of the cursor.
                    val cursor = Point(x.roundToInt(), y.roundToInt())
                    // Bounds are inclusive, so a cursor exactly on the midline counts for both
                    // halves and the move check wins.
                    val inHorizontalBounds = viewRect.left <= cursor.x && cursor.x <= viewRect.right
                    val inVerticalBounds = viewRect.top <= cursor.y && cursor.y <= viewRect.bottom
                    val inLeftHalf = viewRect.left <= cursor.x &&
                        cursor.x <= (viewRect.right - viewRect.left) * 0.5f + viewRect.left && inVerticalBounds
                    val inRightHalf = viewRect.right - (viewRect.right - viewRect.left) * 0.5f <= cursor.x &&
                        cursor.x <= viewRect.right && inVerticalBounds
                    val inTopHalf = inHorizontalBounds && viewRect.top <= cursor.y &&
                        cursor.y <= (viewRect.bottom - viewRect.top) * 0.5f + viewRect.top
                    val inBottomHalf = inHorizontalBounds &&
                        viewRect.bottom - (viewRect.bottom - viewRect.top) * 0.5f <= cursor.y && cursor.y <= viewRect.bottom

                    // True when the cursor is in the half of the view that lies away from the
                    // origin; this triggers a move.
                    val pointInsideView = when (dragDirection) {
                        DragDirection.ToLeft -> inLeftHalf
                        DragDirection.ToRight -> inRightHalf
                        DragDirection.ToTop -> inTopHalf
                        DragDirection.ToBottom -> inBottomHalf
                        DragDirection.ToTopLeft -> checkIfInTopBounds(cursor, viewRect) || checkIfInLeftBounds(cursor, viewRect)
                        DragDirection.ToTopRight -> checkIfInTopBounds(cursor, viewRect) || checkIfInRightBounds(cursor, viewRect)
                        DragDirection.ToBottomLeft -> checkIfInBottomBounds(cursor, viewRect) || checkIfInLeftBounds(cursor, viewRect)
                        DragDirection.ToBottomRight -> checkIfInBottomBounds(cursor, viewRect) || checkIfInRightBounds(cursor, viewRect)
                    }
                    // The half that faces the origin makes a group target, except while a group is
                    // being displayed.
                    val isGroupTarget = !pointInsideView &&
                        (store.state.displayMode !is DisplayGroup) && when (dragDirection) {
                            DragDirection.ToLeft -> inRightHalf
                            DragDirection.ToRight -> inLeftHalf
                            DragDirection.ToTop -> inBottomHalf
                            DragDirection.ToBottom -> inTopHalf
                            DragDirection.ToTopLeft -> checkIfInBottomBounds(cursor, viewRect) || checkIfInRightBounds(cursor, viewRect)
                            DragDirection.ToTopRight -> checkIfInBottomBounds(cursor, viewRect) || checkIfInLeftBounds(cursor, viewRect)
                            DragDirection.ToBottomLeft -> checkIfInTopBounds(cursor, viewRect) || checkIfInRightBounds(cursor, viewRect)
                            DragDirection.ToBottomRight -> checkIfInTopBounds(cursor, viewRect) || checkIfInLeftBounds(cursor, viewRect)
                        }
                    if (pointInsideView) {
                        target = DropTargetData(id, placeAfter, currentView, dragDirection)
                    } else if (isGroupTarget) {
                        target = GroupTargetData(id, sourceView, currentView, vh)
                    } else {
                        itemsToGroup = null
                        target = null
                    }
                    // Updated for every view that got a direction, whether or not it became a
                    // target.
                    minDist = distToCursor
                }
            }
            target
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A new scope is created on every attach; enableAnimationsDelayed does nothing while it is
        // null.
        scope = CoroutineScope(Dispatchers.Main)
        swipeToDelete.start()
        tabsAdapter?.tabsBinding?.start()
        tabsAdapter?.selectionChangeBinding?.start()
        tabsAdapter?.onAttachedToRecyclerView(this)
        // Drag handling is only active while attached; onDetachedFromWindow removes the listener.
        setOnDragListener(dragListener)
        itemAnimator = animator
        // The touch helper's swipe check relies on swipeToDelete, which is started just above.
        touchHelper.attachToRecyclerView(this)
    }

    override fun onDetachedFromWindow() {
        // A drag still in progress ends with the view: its state is cleared and the timer stopped.
        removeCallbacks(dragRunnable)
        lastDragData?.let { findSourceViewAndHolder(it.tab.id) }?.let { (view, holder) ->
            holder.beingDragged = false
            view.translationX = 0f
            view.translationY = 0f
            view.elevation = 0f
        }
        itemsToGroup = null
        lastDragPos = null
        lastDragData = null
        draggedItemOriginPos = null
        super.onDetachedFromWindow()
        // After detach the delayed re-enable of animations no longer runs.
        scope = null
        swipeToDelete.stop()
        tabsAdapter?.tabsBinding?.stop()
        tabsAdapter?.selectionChangeBinding?.stop()
        tabsAdapter?.onDetachedFromRecyclerView(this)
        setOnDragListener(null)
        touchHelper.attachToRecyclerView(null)
    }

    /**
     * Puts the drag animator back after animationDelay, giving the group drop time to apply
     * without item animations.
     */
    private fun enableAnimationsDelayed() {
        scope?.launch {
            delay(animationDelay)
            itemAnimator = animator
        }
    }

    /**
     * Direction of a drop target relative to the origin of the dragged item.
     */
    enum class DragDirection {
        ToLeft,
        ToRight,
        ToTop,
        ToBottom,
        ToTopLeft,
        ToTopRight,
        ToBottomLeft,
        ToBottomRight,
    }

    /**
     * Drag target. A target for some drag and drop operation.
     */
    sealed interface DropTarget

    /**
     * Move data. When the dragged tab comes within proximity to another tab while dragging,
     * this object holds the information required to perform a move operation.
     */
    data class DropTargetData(
        val id: String,
        val placeAfter: Boolean,
        val view: View,
        val dragDirection: DragDirection,
    ) : DropTarget

    /**
     * Group data. When the dragged tab comes within proximity to another tab while dragging,
     * this object holds the information required to perform a group operation.
     */
    data class GroupTargetData(
        val id: String,
        val sourceView: View,
        val targetView: View,
        val targetViewHolder: YouTabsTrayViewHolder,
    ) : DropTarget

    /**
     * The pair of items to group, recorded by the timer and acted on when the drag ends.
     */
    data class ItemsToGroup(
        val draggedView: View,
        val targetView: View,
        val draggedItem: TabTrayItem,
        val targetItem: TabTrayItem,
        val targetViewHolder: YouTabsTrayViewHolder,
    )

    companion object {
        /**
         * Milliseconds before item animations are turned back on after a group drop.
         */
        private const val animationDelay = 200L
    }
}
