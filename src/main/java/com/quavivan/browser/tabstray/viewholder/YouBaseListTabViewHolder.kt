/*
 * Binds a tab tray list row to tap, long-press and drag gestures, and leaves the tap behaviour and
 * the selected look to subclasses. bind sets the tap listener through setTapListener. It then adds
 * a long-press listener that starts selection, and a touch listener that turns a move past the
 * touch slop into a drag when this item is the only one selected. The touch listener keeps the
 * down position in touchStartPoint between events and clears it on up, on cancel, or once a drag
 * starts. Selection changes go through the interactor, while the shared SelectionHolder is only
 * read here.
 */
package com.quavivan.browser.tabstray.viewholder

import android.graphics.PointF
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.quavivan.browser.R
import com.quavivan.browser.tabstray.Mode
import com.quavivan.browser.tabstray.YouTabInteractor
import com.quavivan.browser.tabstray.data.TabTrayItem
import com.quavivan.browser.tabstray.data.YouTabDragData
import com.quavivan.browser.tabstray.view.YouTabRecycler
import com.quavivan.browser.utils.getDimenInPx
import org.mozilla.fenix.selection.SelectionHolder
import org.mozilla.fenix.tabstray.browser.BlankDragShadowBuilder

abstract class YouBaseListTabViewHolder<T : TabTrayItem>(
    view: View,
    val interactor: YouTabInteractor,
    val holder: SelectionHolder<TabTrayItem>
) : YouTabsTrayViewHolder(view) {

    override lateinit var id: String

    private var touchStartPoint: PointF? = null

    init {
        val context = itemView.context

        val borderWidthPx =
            getDimenInPx(R.dimen.you_tab_tray_item_border_width, context)
    }

    fun bind(item: T, mode: Mode, selected: Boolean) {
        setTapListener(item)
        // Long-press only starts selection when nothing is selected yet; returning false otherwise
        // leaves the event unconsumed.
        itemView.setOnLongClickListener {
            if (holder.selectedItems.isEmpty()) {
                interactor.onSelect(item)
                true
            } else {
                false
            }
        }
        itemView.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    touchStartPoint = PointF(event.x, event.y)
                }
                MotionEvent.ACTION_MOVE -> {
                    // Only perform a drag when the touch action starts with a single tab selected.
                    if (touchStartPoint != null &&
                        holder.selectedItems.size == 1 &&
                        holder.selectedItems.contains(item)
                    ) {
                        // A drag needs a YouTabRecycler parent; any other parent makes the
                        // listener return false and no drag starts.
                        val parentView = (itemView.parent as? YouTabRecycler)
                            ?: return@setOnTouchListener false
                        // Stops the list from taking over the rest of this gesture, for example as
                        // a scroll.
                        parentView.requestDisallowInterceptTouchEvent(true)
                        val configuration = ViewConfiguration.get(parentView.context)
                        val distance = PointF.length(
                            touchStartPoint!!.x - event.x,
                            touchStartPoint!!.y - event.y
                        )
                        // Example: a move from (10,10) to (13,14) covers 5 px, so a drag starts
                        // only if the scaled slop is below 5.
                        if (distance > configuration.scaledTouchSlop) {
                            interactor.onDeselect(item)

                            // Clearing the start point stops later moves in the same gesture from
                            // starting a second drag.
                            touchStartPoint = null
                            val localState = YouTabDragData(item, PointF(event.x, event.y))
                            val shadow =
                                BlankDragShadowBuilder()
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                itemView.startDragAndDrop(null, shadow, localState, 0)
                            } else {
                                @Suppress("DEPRECATION")
                                itemView.startDrag(null, shadow, localState, 0)
                            }
                        }
                    }
                }
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    touchStartPoint = null
                }
            }
            // Each event is passed on to the view, so its own click and long-click handling still
            // run.
            v.onTouchEvent(event)
        }
        setSelected(selected)
    }

    abstract fun setTapListener(item: T)

    /* Updates the item's appearance for its selected state. */
    abstract fun setSelected(selected: Boolean)
}
