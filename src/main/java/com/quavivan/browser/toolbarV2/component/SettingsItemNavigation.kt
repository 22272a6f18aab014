/*
 * Callback that navigates from the browser fragment to the settings screen. It ignores its Boolean
 * argument, so both values lead to the same navigation.
 */
package com.quavivan.browser.toolbarV2.component

import com.quavivan.browser.R
import org.mozilla.fenix.browser.BrowserFragmentDirections
import org.mozilla.fenix.ext.nav

internal class SettingsItemNavigation(
    private val menu: BrowserMenu,
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        val directions =
            BrowserFragmentDirections.actionBrowserFragmentToSettingsFragment(
                null
            )
        menu.navController.nav(R.id.browserFragment, directions)
    }
}
