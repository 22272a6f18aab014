/*
 * Shows the Twitter section's header on the home screen: a Compose view holder that renders
 * HomeHeader with a fixed string and drawable, and takes no data.
 */
package com.quavivan.browser.home.apps.twitter

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import com.quavivan.browser.R
import com.quavivan.browser.home.HomeHeader
import org.mozilla.fenix.compose.ComposeViewHolder

class TrendingTweetsHeaderViewHolder(
    view: ComposeView,
    viewLifecycleOwner: LifecycleOwner
) : ComposeViewHolder(
    view,
    viewLifecycleOwner
) {

    companion object {
        /**
         * Has its own generated id, so this view type stays distinct from the other holders'
         * LAYOUT_ID values.
         */
        val LAYOUT_ID = View.generateViewId()
    }

    @Composable
    override fun Content() {
        HomeHeader(
            text = R.string.you_twitter_header,
            drawable = R.drawable.you_twitter
        )
    }
}
