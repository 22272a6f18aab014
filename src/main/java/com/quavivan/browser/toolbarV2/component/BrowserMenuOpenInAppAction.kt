/*
 * Opens the current page's URL in an external app through the app-link use cases, records that
 * open-in-app was used, and closes the menus.
 */
package com.quavivan.browser.toolbarV2.component

import android.content.Intent

import org.mozilla.fenix.ext.components

class BrowserMenuOpenInAppAction(
    private val menu: BrowserMenu,
) : () -> Unit {
    override fun invoke() {
        menu.settings.openInAppOpened = true
        val appLinksUseCases = menu.activity.components.useCases.appLinksUseCases
        val getRedirect = appLinksUseCases.appLinkRedirect
        // With no current session nothing opens, but the setting is still recorded and the menus
        // still close.
        menu.currentSession?.let {
            val redirect = getRedirect.invoke(
                it.content.url,
            )
            redirect.appIntent?.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK // ensures the intent will launch a new task
            appLinksUseCases.openAppLink(redirect.appIntent)
        }
        menu.dismissMenus()
    }
}
