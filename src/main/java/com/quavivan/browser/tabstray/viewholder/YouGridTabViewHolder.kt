/*
 * Binds one tabs tray grid item whose root view is a ComposeView and holds the state that
 * TabCardContent reads. setBorder pushes the active flag into activeTabState. imageState starts at
 * Loading until the card's thumbnail load replaces it. thumbnailSize is the pixel size sent with
 * that load request.
 */
package com.quavivan.browser.tabstray.viewholder

import android.annotation.SuppressLint
import android.view.View

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

import com.quavivan.browser.R
import com.quavivan.browser.tabstray.TabImageState
import com.quavivan.browser.tabstray.YouTabInteractor
import com.quavivan.browser.tabstray.YouTabsTrayStore
import com.quavivan.browser.tabstray.data.Tab
import com.quavivan.browser.tabstray.data.TabTrayItem
import com.quavivan.browser.utils.getDimenInPx

import kotlinx.coroutines.flow.MutableStateFlow

import mozilla.components.browser.thumbnails.storage.ThumbnailStorage

import org.mozilla.fenix.databinding.YouTabBinding
import org.mozilla.fenix.selection.SelectionHolder

@SuppressLint("NonConstantResourceId")
class YouGridTabViewHolder(
    view: View,
    val thumbnailStorage: ThumbnailStorage,
    val store: YouTabsTrayStore,
    val interactor: YouTabInteractor,
    val holder: SelectionHolder<TabTrayItem>,
) : YouBaseGridTabViewHolder(view, interactor, holder) {
    /**
     * The composition is disposed when the view tree's lifecycle is destroyed, not when the view
     * detaches from the window.
     */
    val binding = YouTabBinding(view as ComposeView).apply {
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }
    val activeTabState = MutableStateFlow(false)
    val imageState = MutableStateFlow<TabImageState>(TabImageState.Loading)
    /**
     * The request size is the card-height dimension converted to pixels; the fixed 230 is used
     * only when the view has no context.
     */
    val thumbnailSize = view.context?.let {
        getDimenInPx(R.dimen.you_tab_revamp_height, it)
    } ?: 230

    override fun setBorder(selected: Boolean) {
        activeTabState.value = selected
    }

    override fun setTapListener(item: TabTrayItem) {

        val tab = item as Tab
    }

}
