package com.quavivan.browser.tabstray.viewholder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quavivan.browser.R
import com.quavivan.browser.tabstray.YouTabInteractor
import com.quavivan.browser.tabstray.YouTabsTrayStore
import com.quavivan.browser.tabstray.adapter.YouTabAdapter

import mozilla.components.browser.state.store.BrowserStore

internal class YouTabPageViewHolder(
    view: View,
    private val store: YouTabsTrayStore,
    private val browserStore: BrowserStore,
    private val interactor: YouTabInteractor
) : RecyclerView.ViewHolder(view) {

    /**
     * The layout must contain this id; a missing view fails construction with a null.
     */
    val emptyList: TextView =
        itemView.findViewById<TextView>(R.id.tab_tray_empty_view)!!
    /**
     * Set after construction; reading either lateinit property before that throws.
     */
    lateinit var tabAdapter: YouTabAdapter
    lateinit var adapterObserver: TabPageAdapterObserver

}
