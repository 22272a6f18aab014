/*
 * Handles the New Tab entry: it switches to normal browsing, opens home with the address bar
 * focused, then closes the menus.
 */
package com.quavivan.browser.toolbarV2.component

import org.mozilla.fenix.browser.BrowserFragmentDirections
import org.mozilla.fenix.browser.browsingmode.BrowsingMode

class BrowserMenuNewTabItemAction(
    private val menu: BrowserMenu,
) : () -> Unit {
    override fun invoke() {
        menu.activity.browsingModeManager.mode = BrowsingMode.Normal
        val directions = BrowserFragmentDirections.actionGlobalHome(focusOnAddressBar = true)
        menu.navController.navigate(directions)

        menu.dismissMenus()
    }
}
