package com.quavivan.browser.tabstray.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * A [RecyclerView.ViewHolder] for tabs in the tabs tray.
 */
sealed class YouTabsTrayViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Starts false for every newly created holder.
     */
    var beingDragged = false

    abstract var id: String
}
