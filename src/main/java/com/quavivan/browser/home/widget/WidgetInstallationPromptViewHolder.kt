/*
 * Shows a widget install prompt in a Compose list row bound to a Boolean, and routes its install
 * and dismiss actions to the session controller.
 */
package com.quavivan.browser.home.widget

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import com.quavivan.browser.components.home.recommended.WidgetInstallationPrompt
import com.quavivan.browser.utils.compose.BindableComposeViewHolder
import org.mozilla.fenix.home.sessioncontrol.SessionControlInteractor

class WidgetInstallationPromptViewHolder(
    view: ComposeView,
    viewLifecycleOwner: LifecycleOwner,
    val interactor: SessionControlInteractor
) : BindableComposeViewHolder<Boolean>(view, viewLifecycleOwner) {

    @Composable
    override fun Content(data: Boolean) {
        // The Boolean is passed straight to the prompt and also chooses the dismiss action: only
        // false wires dismissal to the controller, while true gives a callback that does nothing.
        WidgetInstallationPrompt(
            data,
            onDismiss = if (!data) {
                { interactor.controller.handleDismissWidgetCard() }
            } else {
                { }
            },
            onInstall = { interactor.controller.handleOnWidgetInstall() }
        )
    }

    companion object {
        val LAYOUT_ID = View.generateViewId()
    }
}
