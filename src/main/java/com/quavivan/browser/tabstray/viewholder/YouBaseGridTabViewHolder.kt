package com.quavivan.browser.tabstray.viewholder

import android.view.View
import com.quavivan.browser.tabstray.Mode
import com.quavivan.browser.tabstray.YouTabInteractor
import com.quavivan.browser.tabstray.data.TabTrayItem
import org.mozilla.fenix.selection.SelectionHolder

/**
 * A grid cell of the tabs tray (a tab or a group), drawn by a composable; [bind] sets its tap
 * handling and its selected border.
 */
abstract class YouBaseGridTabViewHolder(
    view: View,
    private val interactor: YouTabInteractor,
    private val holder: SelectionHolder<TabTrayItem>,
) : YouTabsTrayViewHolder(view) {

    override lateinit var id: String

    fun bind(item: TabTrayItem, mode: Mode, selected: Boolean) {
        setTapListener(item)
        setBorder(selected)
    }

    /* Shows or hides the border of the selected item. */
    abstract fun setBorder(selected: Boolean)

    abstract fun setTapListener(item: TabTrayItem)
}
