/*
 * Places the toolbar parts into a unified toolbar model. The URL bar is installed alone in the
 * search row. The back, forward, share, tab counter and menu buttons are installed together in the
 * navigation row. Both rows and every component are supplied by the caller.
 */
package org.mozilla.fenix.home

import com.quavivan.browser.toolbarV2.UnifiedToolbarModel
import com.quavivan.browser.toolbarV2.component.BackButton
import com.quavivan.browser.toolbarV2.component.ForwardButton
import com.quavivan.browser.toolbarV2.component.HomeMenu
import com.quavivan.browser.toolbarV2.component.ShareButton
import com.quavivan.browser.toolbarV2.component.TabButton
import com.quavivan.browser.toolbarV2.component.UrlBar
import com.quavivan.browser.toolbarV2.state.ToolbarRow

internal fun installToolbarComponents(model: UnifiedToolbarModel, urlBar: UrlBar, searchRow: ToolbarRow, navigationRow: ToolbarRow, backButton: BackButton, forwardButton: ForwardButton, shareButton: ShareButton, tabCounter: TabButton, menuButton: HomeMenu) {
    model.installComponent(component = urlBar, row = searchRow)
    model.installComponents(navigationRow, backButton, forwardButton, shareButton, tabCounter, menuButton)
}
