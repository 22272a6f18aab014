/*
 * Shows the recommended-section header, built from a fixed string and drawable, in a Compose view
 * holder. Unlike the card holders, it takes no interactor and has no actions.
 */
package com.quavivan.browser.home.recommended

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import com.quavivan.browser.R
import com.quavivan.browser.home.HomeHeader
import org.mozilla.fenix.compose.ComposeViewHolder

class RecommendedHeaderViewHolder(
    view: ComposeView,
    viewLifecycleOwner: LifecycleOwner,
) : ComposeViewHolder(view, viewLifecycleOwner) {
    companion object {
        /**
         * This is an ID generated at runtime, not an R.layout resource.
         */
        val LAYOUT_ID = View.generateViewId()
    }

    @Composable
    override fun Content() {
        HomeHeader(
            text = R.string.you_home_recommended,
            drawable = R.drawable.you_recommended,
        )
    }
}
