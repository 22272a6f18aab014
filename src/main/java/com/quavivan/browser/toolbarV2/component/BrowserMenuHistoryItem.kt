/*
 * Opens the history screen through a global navigation action run inside the engine view
 * static-capture call, then dismisses the menus once that call returns.
 */
package com.quavivan.browser.toolbarV2.component

import androidx.navigation.ActionOnlyNavDirections
import com.quavivan.browser.R

internal class BrowserMenuHistoryItem(
    private val menu: BrowserMenu,
) : () -> Unit {
    override fun invoke() {
        menu.browserAnimator.captureEngineViewAndDrawStatically {
            menu.navController.navigate(
                ActionOnlyNavDirections(R.id.action_global_historyFragment)
            )
        }
        menu.dismissMenus()
    }
}
