/*
 * Hosts the home screen wallpaper card as Compose content in a view holder and forwards the card's
 * dismiss and click events to the interactor.
 */
package com.quavivan.browser.home.recommended

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import com.quavivan.browser.components.home.recommended.WallpaperCard
import org.mozilla.fenix.compose.ComposeViewHolder
import org.mozilla.fenix.home.sessioncontrol.SessionControlInteractor

@Suppress("MagicNumber")
class WallpaperViewHolder(
    view: ComposeView,
    viewLifecycleOwner: LifecycleOwner,
    private val interactor: SessionControlInteractor
) : ComposeViewHolder(view, viewLifecycleOwner) {

    companion object {
        /**
         * Generated once when the companion first loads, so every instance shares one id for the
         * life of the process.
         */
        val LAYOUT_ID = View.generateViewId()
    }

    @Composable
    override fun Content() {
        WallpaperCard(
            onDismiss = interactor::onDismissWallpaperCard,
            onClick = interactor::onNavigateToWallpaperSettings
        )
    }
}
