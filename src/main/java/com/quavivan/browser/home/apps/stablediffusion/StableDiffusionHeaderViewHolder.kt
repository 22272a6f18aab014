/*
 * Shows the header row above the image generation section of the home screen as a Compose-backed
 * view holder. Content hands HomeHeader a title string and a drawable resource.
 */
package com.quavivan.browser.home.apps.stablediffusion

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import com.quavivan.browser.R
import com.quavivan.browser.home.HomeHeader
import org.mozilla.fenix.compose.ComposeViewHolder

class StableDiffusionHeaderViewHolder(
    view: ComposeView,
    viewLifecycleOwner: LifecycleOwner,
) : ComposeViewHolder(view, viewLifecycleOwner) {

    @Composable
    override fun Content() {
        HomeHeader(
            text = R.string.you_stable_diffusion_header,
            drawable = R.drawable.you_stable_diffusion,
        )
    }

    companion object {
        /**
         * The id is computed once, when the companion is first accessed. It is unique for this
         * process but not stable across runs.
         */
        val LAYOUT_ID = View.generateViewId()
    }
}
