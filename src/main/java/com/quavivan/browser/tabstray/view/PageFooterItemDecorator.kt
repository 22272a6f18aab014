package com.quavivan.browser.tabstray.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quavivan.browser.R

/**
 * Leaves room under each page of the tray for the new-tab button floating over it.
 */
class PageFooterItemDecorator : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = view.resources.getDimensionPixelSize(R.dimen.you_tab_tray_page_footer_height)
    }
}
