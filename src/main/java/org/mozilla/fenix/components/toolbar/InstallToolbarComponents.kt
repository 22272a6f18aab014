/*
 * Fills the toolbar model by placing the url bar in the search row, then back, forward, share, tab
 * counter and menu in the navigation row, in that order. It reads view.tabCounter and
 * view.menuButton, which are lateinit, so both must be assigned before this is called.
 */
package org.mozilla.fenix.components.toolbar

import com.quavivan.browser.toolbarV2.UnifiedToolbarModel
import com.quavivan.browser.toolbarV2.component.BackButton
import com.quavivan.browser.toolbarV2.component.ForwardButton
import com.quavivan.browser.toolbarV2.component.ShareButton
import com.quavivan.browser.toolbarV2.component.ToolbarComponent
import com.quavivan.browser.toolbarV2.component.UrlBar
import com.quavivan.browser.toolbarV2.state.ToolbarRow

internal suspend fun installToolbarComponents(
    model: UnifiedToolbarModel,
    urlBar: UrlBar,
    searchRow: ToolbarRow,
    navigationRow: ToolbarRow,
    backButton: BackButton,
    forwardButton: ForwardButton,
    shareButton: ShareButton,
    view: YouBrowserToolbarView,
) {
    model.installComponent(urlBar, row = searchRow)
    model.installComponents(
        navigationRow,
        *arrayOf<ToolbarComponent>(
            backButton,
            forwardButton,
            shareButton,
            view.tabCounter,
            view.menuButton,
        ),
    )
    // After installation, the animator is nudged by a near-zero offset; nothing happens if the
    // model has no animator.
    model.animator?.translate(0.0001f)
}
