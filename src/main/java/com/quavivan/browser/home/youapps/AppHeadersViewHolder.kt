/*
 * Shows a fixed header row with the you-apps title string and icon; it binds no data.
 */
package com.quavivan.browser.home.youapps

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import com.quavivan.browser.R
import com.quavivan.browser.home.HomeHeader
import org.mozilla.fenix.compose.ComposeViewHolder

class AppHeadersViewHolder(
    view: ComposeView,
    viewLifecycleOwner: LifecycleOwner,
) : ComposeViewHolder(view, viewLifecycleOwner) {
    @Composable
    override fun Content() {
        HomeHeader(R.string.you_apps_header, R.drawable.you_apps)
    }

    companion object {
        /**
         * Generated once when the companion loads, so each holder instance shares the same id.
         */
        val LAYOUT_ID = View.generateViewId()
    }
}
