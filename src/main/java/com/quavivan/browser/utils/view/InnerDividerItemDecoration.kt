/*
 * RecyclerView decoration that leaves a gap under each row except the last and paints the theme
 * divider in it; getItemOffsets makes the gap and onDraw fills it.
 */
package com.quavivan.browser.utils.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the theme's list divider (android:listDivider) between the rows of a vertical list, but
 * not after the last row.
 */
class InnerDividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * The divider is read once from the theme; when it is null, no gap is left and nothing is
     * drawn.
     */
    private val divider: Drawable? = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider)).run {
        getDrawable(0).also { recycle() }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // With 5 items, last is 4, so positions 0 to 3 get the gap; a row with no adapter position
        // (NO_POSITION, -1) gets none.
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.set(0, 0, 0, if (divider != null && position in 0 until last) divider.intrinsicHeight else 0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider ?: return
        val last = (parent.adapter?.itemCount ?: 0) - 1
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) !in 0 until last) continue
            // The divider is placed just below the child's bottom margin, inside the gap from
            // getItemOffsets, and spans the list's width minus its left and right padding.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            divider.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, top + divider.intrinsicHeight)
            divider.draw(canvas)
        }
    }
}
