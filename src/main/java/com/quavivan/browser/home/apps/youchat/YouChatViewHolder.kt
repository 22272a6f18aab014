/*
 * Hosts the chat input widget on the home screen and forwards its focus and send events to the
 * session interactor passed in at construction.
 */
package com.quavivan.browser.home.apps.youchat

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import com.quavivan.browser.components.home.apps.YouChatWidget
import org.mozilla.fenix.compose.ComposeViewHolder
import org.mozilla.fenix.home.sessioncontrol.SessionControlInteractor
import org.mozilla.fenix.home.sessioncontrol.YouChatInteractor

class YouChatViewHolder(
    view: ComposeView,
    viewLifecycleOwner: LifecycleOwner,
    interactor: SessionControlInteractor,
) : ComposeViewHolder(view, viewLifecycleOwner) {
    /**
     * Typed as YouChatInteractor so only the chat callbacks are reachable; this compiles only
     * because SessionControlInteractor is a YouChatInteractor.
     */
    private val interactor: YouChatInteractor = interactor

    companion object {
        val LAYOUT_ID = View.generateViewId()
    }

    @Composable
    override fun Content() {
        YouChatWidget(
            onFocus = { interactor.onChatFocused() },
            onSend = { interactor.onSubmitChat(it) },
        )
    }
}
