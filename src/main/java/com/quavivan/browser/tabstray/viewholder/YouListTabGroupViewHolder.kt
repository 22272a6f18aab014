/*
 * Shows a tab group as one row in the tabs tray list, with the base class handling long-press and
 * drag. A tap opens the group only when nothing is selected and the store is in Normal mode.
 * Otherwise the tap switches the group's selection through the interactor. The selected state is
 * shown only by swapping the root background between two colours.
 */
package com.quavivan.browser.tabstray.viewholder

import android.view.View
import androidx.core.content.ContextCompat
import com.quavivan.browser.R
import com.quavivan.browser.tabstray.Normal
import com.quavivan.browser.tabstray.YouTabInteractor
import com.quavivan.browser.tabstray.YouTabsTrayStore
import com.quavivan.browser.tabstray.data.TabGroup
import com.quavivan.browser.tabstray.data.TabTrayItem
import mozilla.components.browser.thumbnails.loader.ThumbnailLoader
import org.mozilla.fenix.databinding.YouTabGroupListBinding
import org.mozilla.fenix.selection.SelectionHolder

class YouListTabGroupViewHolder(
    view: View,
    val imageLoader: ThumbnailLoader,
    val store: YouTabsTrayStore,
    interactor: YouTabInteractor,
    holder: SelectionHolder<TabTrayItem>
) : YouBaseListTabViewHolder<TabTrayItem>(view, interactor, holder) {

    val binding: YouTabGroupListBinding = YouTabGroupListBinding.bind(view)

    val thumbnailSize: Int

    val inactiveTitle = view.context.getString(R.string.you_tabs_group_title_inactive)
    val userTitle = view.context.getString(R.string.you_tabs_group_title_user)

    init {
        thumbnailSize = view.context.resources.getDimensionPixelSize(R.dimen.you_tab_preview_width)
    }


    override fun setTapListener(item: TabTrayItem) {
        // The cast throws ClassCastException if the bound item is not a TabGroup, so this holder
        // must only be bound with groups.
        val group = item as TabGroup

        itemView.setOnClickListener {
            when {
                holder.selectedItems.isEmpty() && store.state.mode is Normal -> {
                    interactor.onOpenGroup(group)
                }
                // Membership is checked by id, so a selected item with the same id counts as this
                // group even if it is a different instance.
                holder.getSelectedIds().contains(group.id) -> interactor.onDeselect(group)
                else -> interactor.onSelect(group)
            }
        }
    }

    override fun setSelected(selected: Boolean) {
        val context = itemView.context
        val defaultBackground =
            ContextCompat.getColor(context, R.color.fx_mobile_layer_color_2)
        val selectedBackground = ContextCompat.getColor(context, R.color.you_tab_selected)

        binding.rootView.setBackgroundColor(
            when (selected) {
                true -> selectedBackground
                false -> defaultBackground
            }
        )

    }

}
