package com.quavivan.browser.tabstray.viewholder

import android.view.View
import com.quavivan.browser.tabstray.data.Tab
import com.quavivan.browser.tabstray.data.TabGroup

/**
 * The close button of a tab row: closes [tab].
 */
internal class YouListTabCloseClickListener(
    private val holder: YouListTabViewHolder,
    private val tab: Tab,
) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.interactor.onClose(tab.id)
    }
}

/**
 * The close button of a group row: closes [group] with all its tabs.
 */
internal class YouListTabGroupCloseClickListener(
    private val holder: YouListTabGroupViewHolder,
    private val group: TabGroup,
) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.interactor.onClose(group.id)
    }
}

/**
 * The close button's place in select mode: toggles whether [tab] is selected.
 */
internal class YouListTabSelectClickListener(
    private val holder: YouListTabViewHolder,
    private val tab: Tab,
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (tab in holder.holder.selectedItems) {
            holder.interactor.onDeselect(tab)
        } else {
            holder.interactor.onSelect(tab)
        }
    }
}
