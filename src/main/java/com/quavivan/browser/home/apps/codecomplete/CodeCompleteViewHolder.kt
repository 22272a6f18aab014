/*
 * Hosts the code completion widget on the home screen inside a Compose view holder. The
 * constructor takes the broader SessionControlInteractor and keeps it as a CodeCompleteInteractor.
 * The widget's generate callback then reaches onGenerateCode.
 */
package com.quavivan.browser.home.apps.codecomplete

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import com.quavivan.browser.components.home.apps.CodeCompleteWidget
import org.mozilla.fenix.compose.ComposeViewHolder
import org.mozilla.fenix.home.sessioncontrol.CodeCompleteInteractor
import org.mozilla.fenix.home.sessioncontrol.SessionControlInteractor

class CodeCompleteViewHolder(
    view: ComposeView,
    viewLifecycleOwner: LifecycleOwner,
    interactor: SessionControlInteractor,
) : ComposeViewHolder(view, viewLifecycleOwner) {

    /**
     * This assignment compiles without a cast only because SessionControlInteractor is a subtype
     * of CodeCompleteInteractor. The narrower type exposes only the code-generation calls here.
     */
    val interactor: CodeCompleteInteractor = interactor

    @Composable
    override fun Content() {
        // The bound method reference forwards each generate event straight to the interactor. This
        // holder keeps no state of its own.
        CodeCompleteWidget(
            onGenerate = interactor::onGenerateCode,
        )
    }

    companion object {
        /**
         * The id is created once per process by View.generateViewId, so it is not a fixed resource
         * id.
         */
        val LAYOUT_ID = View.generateViewId()
    }
}
