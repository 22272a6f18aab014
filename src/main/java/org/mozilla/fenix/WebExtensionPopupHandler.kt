/*
 * Opens a web extension's action popup by navigating the activity's nav controller to the global
 * popup destination with the extension's id and name.
 */
package org.mozilla.fenix

import mozilla.components.browser.state.state.WebExtensionState

class WebExtensionPopupHandler(private val activity: HomeActivity) : (WebExtensionState) -> Unit {
    override fun invoke(extension: WebExtensionState) {
        val directions = NavGraphDirections.actionGlobalWebExtensionActionPopupFragment(
            extension.id,
            extension.name
        )
        activity.navHost.navController.navigate(directions)
    }
}
