/*
 * Hosts the image generation widget on the home screen inside a Compose view holder. The
 * constructor receives the whole SessionControlInteractor but stores it as a
 * StableDiffusionInteractor. The widget's generate callback then reaches onGenerateImage.
 */
package com.quavivan.browser.home.apps.stablediffusion

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import com.quavivan.browser.components.home.apps.StableDiffusionWidget
import org.mozilla.fenix.compose.ComposeViewHolder
import org.mozilla.fenix.home.sessioncontrol.SessionControlInteractor
import org.mozilla.fenix.home.sessioncontrol.StableDiffusionInteractor

class StableDiffusionViewHolder(
    view: ComposeView,
    viewLifecycleOwner: LifecycleOwner,
    interactor: SessionControlInteractor,
) : ComposeViewHolder(view, viewLifecycleOwner) {

    /**
     * This assignment needs no cast because SessionControlInteractor is a subtype of
     * StableDiffusionInteractor. Narrowing the type limits this holder to image generation calls.
     */
    val interactor: StableDiffusionInteractor = interactor

    @Composable
    override fun Content() {
        // The method reference is bound to the stored interactor, so every generate event from the
        // widget goes directly to onGenerateImage.
        StableDiffusionWidget(
            onGenerate = interactor::onGenerateImage,
        )
    }

    companion object {
        /**
         * The id is made once by View.generateViewId and stays the same only within the current
         * process.
         */
        val LAYOUT_ID = View.generateViewId()
    }
}
