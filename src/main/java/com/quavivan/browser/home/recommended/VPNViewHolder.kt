/*
 * Shows the VPN card in a Compose view holder and binds its dismiss and navigate taps to the
 * interactor's VPN methods. Unlike the Internxt and Proton holders, it passes no showClose flag.
 */
package com.quavivan.browser.home.recommended

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import com.quavivan.browser.components.home.recommended.VPNCard
import org.mozilla.fenix.compose.ComposeViewHolder
import org.mozilla.fenix.home.sessioncontrol.SessionControlInteractor
import org.mozilla.fenix.home.sessioncontrol.VPNInteractor

class VPNViewHolder(
    view: ComposeView,
    viewLifecycleOwner: LifecycleOwner,
    interactor: SessionControlInteractor,
) : ComposeViewHolder(view, viewLifecycleOwner) {
    /**
     * Holds the same object that was passed in, typed down to its VPN callbacks.
     */
    val interactor: VPNInteractor = interactor

    companion object {
        val LAYOUT_ID = View.generateViewId()
    }

    @Composable
    override fun Content() {
        VPNCard(
            onDismiss = interactor::onDismissVPNCard,
            onNavigate = interactor::onOpenVPN,
        )
    }
}
