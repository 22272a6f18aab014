/*
 * Shows the privacy card's header by handing its Compose content to HomeHeader with a fixed title
 * string and icon; LAYOUT_ID gives callers an id for this holder type.
 */
package com.quavivan.browser.home.tracking

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import com.quavivan.browser.R
import com.quavivan.browser.home.HomeHeader
import org.mozilla.fenix.compose.ComposeViewHolder

/**
 * A view holder for displaying the privacy card title.
 */
class PrivacyCardHeaderViewHolder(
    view: ComposeView,
    viewLifecycleOwner: LifecycleOwner,
) : ComposeViewHolder(view, viewLifecycleOwner) {

    @Composable
    override fun Content() =
        HomeHeader(R.string.you_home_privacy_title, R.drawable.you_privacy)

    companion object {
        // Generated once, when the companion object is first used, so it is not a fixed constant
        // and must not be stored across runs.
        val LAYOUT_ID = View.generateViewId()
    }
}
