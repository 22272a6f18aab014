/*
 * Holds one tab page's view, stores and interactor, plus slots for its tab adapter and for the
 * observer that keeps the empty-list message in sync with that adapter.
 */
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
    val store: YouTabsTrayStore,
    val browserStore: BrowserStore,
    val interactor: YouTabInteractor
) : RecyclerView.ViewHolder(view) {

    /**
     * Looked up once at construction; the !! throws if the inflated layout lacks this view.
     */
    val emptyList: TextView =
        itemView.findViewById<TextView>(R.id.tab_tray_empty_view)!!
    /**
     * Set once the page is bound and attached; null before that.
     */
    var tabAdapter: YouTabAdapter? = null
    var adapterObserver: TabPageAdapterObserver? = null

}
