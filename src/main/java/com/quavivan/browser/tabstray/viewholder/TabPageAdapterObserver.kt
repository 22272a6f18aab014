/*
 * Shows a tab page's empty-list message whenever its adapter holds no items, rechecking the
 * adapter's total count after each insert or removal.
 */
package com.quavivan.browser.tabstray.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

internal class TabPageAdapterObserver(private val holder: YouTabPageViewHolder, private val adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>) :
    RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        holder.emptyList.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    /**
     * Removing the last item drops the count to 0, which shows the message again.
     */
    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        holder.emptyList.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
    }
}
