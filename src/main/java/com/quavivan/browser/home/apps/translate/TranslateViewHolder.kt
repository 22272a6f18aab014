/*
 * Hosts the translate widget on the home screen inside a Compose view holder and forwards the
 * widget's clipboard and translate callbacks to the interactor passed in.
 */
package com.quavivan.browser.home.apps.translate

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import com.quavivan.browser.components.home.apps.TranslateWidget
import org.mozilla.fenix.compose.ComposeViewHolder
import org.mozilla.fenix.home.sessioncontrol.SessionControlInteractor
import org.mozilla.fenix.home.sessioncontrol.TranslateInteractor

class TranslateViewHolder(
    view: ComposeView,
    viewLifecycleOwner: LifecycleOwner,
    interactor: SessionControlInteractor
) : ComposeViewHolder(
    view,
    viewLifecycleOwner
) {

    companion object {
        val LAYOUT_ID = View.generateViewId()
    }

    /**
     * Narrows the session interactor to its TranslateInteractor type; this assignment compiles
     * only because SessionControlInteractor is a subtype of it.
     */
    private val interactor: TranslateInteractor = interactor

    @Composable
    override fun Content() {
        TranslateWidget(
            setClipboard = interactor::onSetClipboard,
            translate = interactor::onTranslate
        )
    }
}
