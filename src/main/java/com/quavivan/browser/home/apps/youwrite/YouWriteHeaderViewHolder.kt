/*
 * Shows the writing-tool section heading on the home screen through the shared HomeHeader
 * composable, using its own string and drawable resources.
 */
package com.quavivan.browser.home.apps.youwrite

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import com.quavivan.browser.R
import com.quavivan.browser.home.HomeHeader
import org.mozilla.fenix.compose.ComposeViewHolder

class YouWriteHeaderViewHolder(view: ComposeView, viewLifecycleOwner: LifecycleOwner) :
    ComposeViewHolder(view, viewLifecycleOwner) {
    companion object {
        /**
         * Generated at runtime, so it is distinct from the other holders' ids within one process
         * run.
         */
        val LAYOUT_ID = View.generateViewId()
    }

    @Composable
    override fun Content() {
        HomeHeader(
            text = R.string.you_write_header,
            drawable = R.drawable.you_write
        )
    }
}
