/*
 * Menu action that opens the downloads screen through the global downloads action, with
 * browserFragment as the id passed to nav, inside the animator's static engine-view capture, then
 * dismisses the menus.
 */
package com.quavivan.browser.toolbarV2.component

import androidx.navigation.ActionOnlyNavDirections
import com.quavivan.browser.R
import org.mozilla.fenix.ext.nav

class DownloadsItem(private val menu: BrowserMenu) : () -> Unit {
    override fun invoke() = menu.run {
        browserAnimator.captureEngineViewAndDrawStatically {
            navController.nav(
                id = R.id.browserFragment,
                directions = ActionOnlyNavDirections(R.id.action_global_downloadsFragment),
                navOptions = null
            )
        }
        dismissMenus()
    }
}
