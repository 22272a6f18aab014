/*
 * Shows the translate section's header on the home screen: a Compose view holder that renders
 * HomeHeader with a fixed string and drawable, and takes no data.
 */
package com.quavivan.browser.home.apps.translate

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import com.quavivan.browser.R
import com.quavivan.browser.home.HomeHeader
import org.mozilla.fenix.compose.ComposeViewHolder

class TranslateHeaderViewHolder(
    view: ComposeView,
    viewLifecycleOwner: LifecycleOwner
) : ComposeViewHolder(
    view,
    viewLifecycleOwner
) {

    companion object {
        /**
         * Set once when the companion object loads, so it stays the same for the process but is
         * not stable across app runs.
         */
        val LAYOUT_ID = View.generateViewId()
    }

    @Composable
    override fun Content() {
        HomeHeader(
            text = R.string.you_translate_header,
            drawable = R.drawable.you_translate
        )
    }
}
