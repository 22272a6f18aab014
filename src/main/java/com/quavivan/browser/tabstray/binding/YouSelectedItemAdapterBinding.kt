/*
 * Watches the tabs tray store and, only when the tray mode changes, tells the given adapter that
 * every item has changed. The payload sent with that change turns off selected-item highlighting
 * in Normal mode and turns it on in any other mode.
 */
package com.quavivan.browser.tabstray.binding

import androidx.recyclerview.widget.RecyclerView
import com.quavivan.browser.tabstray.Normal
import com.quavivan.browser.tabstray.YouTabsTrayState
import com.quavivan.browser.tabstray.YouTabsTrayStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import mozilla.components.browser.tabstray.TabsAdapter
import mozilla.components.lib.state.helpers.AbstractBinding

/**
 * A binding that notifies the tabs tray items adapter when the tabs tray mode changes.
 */
class YouSelectedItemAdapterBinding(
    store: YouTabsTrayStore,
    private val adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>
) : AbstractBinding<YouTabsTrayState>(store) {

    override suspend fun onState(flow: Flow<YouTabsTrayState>) {
        // Mapping to the mode and dropping repeated values means state updates that leave the mode
        // unchanged send no adapter notification.
        flow.map { it.mode }
            .distinctUntilChanged()
            .collect {
                when (it) {
                    Normal -> adapter.notifyItemRangeChanged(
                        0, adapter.itemCount, TabsAdapter.PAYLOAD_DONT_HIGHLIGHT_SELECTED_ITEM
                    )
                    else -> adapter.notifyItemRangeChanged(
                        0, adapter.itemCount, TabsAdapter.PAYLOAD_HIGHLIGHT_SELECTED_ITEM
                    )
                }
            }
    }
}
