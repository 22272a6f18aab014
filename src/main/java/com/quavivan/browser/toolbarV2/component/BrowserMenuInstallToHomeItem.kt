/*
 * Handles the install-to-home action by first recording that the install option was opened,
 * whatever happens next. It then launches on the main scope to ask whether the current page is
 * installable, and either adds it to the home screen or opens the shortcut screen.
 */
package com.quavivan.browser.toolbarV2.component

import androidx.navigation.ActionOnlyNavDirections
import com.quavivan.browser.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.mozilla.fenix.ext.components
import org.mozilla.fenix.ext.navigateSafe

internal class BrowserMenuInstallToHomeItem(
    private val menu: BrowserMenu,
) : () -> Unit {
    override fun invoke() {
        menu.settings.setInstallPwaOpened()
        MainScope().launch {
            val hasAppManifest = menu.activity.components.useCases.webAppUseCases.isInstallable()
            // Pages that are not installable go to shortcut creation, with browserFragment passed
            // as the expected current destination.
            if (!hasAppManifest) {
                val directions = ActionOnlyNavDirections(
                    R.id.action_browserFragment_to_createShortcutFragment
                )
                menu.navController.navigateSafe(
                    R.id.browserFragment,
                    directions,
                )
            } else {
                menu.activity.components.useCases.webAppUseCases.addToHomescreen.invoke(null)
            }
        }
    }
}
