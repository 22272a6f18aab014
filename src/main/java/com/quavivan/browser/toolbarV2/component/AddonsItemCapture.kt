/*
 * Captures the engine view and draws it statically, then navigates from the browser fragment to
 * add-on management. Unlike the similar manager action, it does not dismiss the menus.
 */
package com.quavivan.browser.toolbarV2.component

import com.quavivan.browser.R
import org.mozilla.fenix.browser.BrowserFragmentDirections
import org.mozilla.fenix.ext.navigateSafe

class AddonsItemCapture(private val menu: BrowserMenu) : () -> Unit {
    override fun invoke() {
        menu.browserAnimator.captureEngineViewAndDrawStatically {
            menu.navController.navigateSafe(
                R.id.browserFragment,
                BrowserFragmentDirections.actionGlobalAddonsManagementFragment()
            )
        }

    }
}
