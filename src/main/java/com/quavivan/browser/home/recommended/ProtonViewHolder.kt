/*
 * Shows the Proton card in a Compose view holder, passing bound references to the interactor's
 * dismiss and open-Proton methods and always requesting the close control.
 */
package com.quavivan.browser.home.recommended

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import com.quavivan.browser.components.home.recommended.ProtonCard
import org.mozilla.fenix.compose.ComposeViewHolder
import org.mozilla.fenix.home.sessioncontrol.ProtonInteractor
import org.mozilla.fenix.home.sessioncontrol.SessionControlInteractor

class ProtonViewHolder(
    view: ComposeView,
    viewLifecycleOwner: LifecycleOwner,
    interactor: SessionControlInteractor,
) : ComposeViewHolder(view, viewLifecycleOwner) {
    val interactor: ProtonInteractor = interactor

    companion object {
        /**
         * Each holder class calls generateViewId separately, so this value never equals another
         * holder's LAYOUT_ID within the same process.
         */
        val LAYOUT_ID = View.generateViewId()
    }

    @Composable
    override fun Content() {
        ProtonCard(
            onDismiss = interactor::onDismissProtonCard,
            onNavigate = interactor::onOpenProton,
            showClose = true,
        )
    }
}
