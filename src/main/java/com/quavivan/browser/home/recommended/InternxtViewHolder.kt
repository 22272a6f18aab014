/*
 * Shows the Internxt card in a Compose view holder. The card's dismiss and navigate taps call
 * straight into the session interactor, and the close button is always requested.
 */
package com.quavivan.browser.home.recommended

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import com.quavivan.browser.components.home.recommended.InternxtCard
import org.mozilla.fenix.compose.ComposeViewHolder
import org.mozilla.fenix.home.sessioncontrol.InternxtInteractor
import org.mozilla.fenix.home.sessioncontrol.SessionControlInteractor

class InternxtViewHolder(
    view: ComposeView,
    viewLifecycleOwner: LifecycleOwner,
    interactor: SessionControlInteractor,
) : ComposeViewHolder(view, viewLifecycleOwner) {
    /**
     * The narrowed type limits what Content can reach. The assignment compiles only because
     * SessionControlInteractor is a subtype of InternxtInteractor.
     */
    val interactor: InternxtInteractor = interactor

    companion object {
        val LAYOUT_ID = View.generateViewId()
    }

    @Composable
    override fun Content() {
        InternxtCard(
            onDismiss = interactor::onDismissInternxtCard,
            onNavigate = interactor::onOpenInternxt,
            showClose = true,
        )
    }
}
