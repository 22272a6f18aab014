/*
 * Captures the engine view and draws it statically, then navigates from the browser fragment to
 * add-on management. It also dismisses the menus.
 */
package com.quavivan.browser.toolbarV2.component

import com.quavivan.browser.R
import org.mozilla.fenix.browser.BrowserFragmentDirections
import org.mozilla.fenix.ext.navigateSafe

class AddonsManager(private val menu: BrowserMenu) : () -> Unit {
    override fun invoke() {
        menu.browserAnimator.captureEngineViewAndDrawStatically {
            menu.navController.navigateSafe(
                R.id.browserFragment,
                BrowserFragmentDirections.actionGlobalAddonsManagementFragment()
            )
        }
        // This call sits outside the capture callback, so dismissal does not wait for the
        // navigation.
        menu.dismissMenus()
    }
}
