/*
 * Hosts the text-generation widget on the home screen and passes each generate request, with its
 * argument, to the interactor given at construction.
 */
package com.quavivan.browser.home.apps.youwrite

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import com.quavivan.browser.components.home.apps.YouWriteWidget
import org.mozilla.fenix.compose.ComposeViewHolder
import org.mozilla.fenix.home.sessioncontrol.SessionControlInteractor
import org.mozilla.fenix.home.sessioncontrol.YouWriteInteractor

class YouWriteViewHolder(
    view: ComposeView,
    viewLifecycleOwner: LifecycleOwner,
    interactor: SessionControlInteractor,
) : ComposeViewHolder(view, viewLifecycleOwner) {
    /**
     * Narrowed to YouWriteInteractor; this assignment compiles only because
     * SessionControlInteractor implements that interface.
     */
    private val interactor: YouWriteInteractor = interactor

    companion object {
        val LAYOUT_ID = View.generateViewId()
    }

    @Composable
    override fun Content() {
        YouWriteWidget(
            onGenerate = { interactor.onGenerateText(it) },
        )
    }
}
