/*
 * Toggle that stores the desktop-site choice in the menu's shared state and, only when a current
 * session exists, requests that mode for the session.
 */
package com.quavivan.browser.toolbarV2.component

import org.mozilla.fenix.ext.components

class DesktopItemToggle(private val menu: BrowserMenu) : (Boolean) -> Unit {
    override fun invoke(boolean: Boolean): Unit = menu.run {
        desktopSiteState.value = boolean
        currentSession?.let { session ->
            activity.components.useCases.sessionUseCases.requestDesktopSite.invoke(
                boolean,
                session.id,
            )
        }
    }
}
