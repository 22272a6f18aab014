/*
 * Shows the home-customization card in a Compose view holder and forwards its dismiss and
 * add-widgets taps to the shared session interactor, which it sees through a narrower interface.
 */
package com.quavivan.browser.home.recommended

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import com.quavivan.browser.components.home.recommended.HomeCustomizationCard
import org.mozilla.fenix.compose.ComposeViewHolder
import org.mozilla.fenix.home.sessioncontrol.HomeCustomizationInteractor
import org.mozilla.fenix.home.sessioncontrol.SessionControlInteractor

class HomeCustomizationViewHolder(
    view: ComposeView,
    viewLifecycleOwner: LifecycleOwner,
    interactor: SessionControlInteractor,
) : ComposeViewHolder(view, viewLifecycleOwner) {
    val interactor: HomeCustomizationInteractor = interactor

    companion object {
        /**
         * Created once per process when the companion initializes, so it stays constant while the
         * app runs but can differ between launches.
         */
        val LAYOUT_ID = View.generateViewId()
    }

    @Composable
    override fun Content() {
        HomeCustomizationCard(
            onDismiss = interactor::onDismissHomeCustomizationCard,
            onAddWidgets = interactor::openWidgetEditor,
        )
    }
}
