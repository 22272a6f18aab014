/*
 * Menu action that asks the browser animator to capture the engine view statically, gives it
 * SettingsItemNavigation as the callback, and closes the menus.
 */
package com.quavivan.browser.toolbarV2.component

internal class SettingsItemClick(
    private val menu: BrowserMenu,
) : () -> Unit {

    override fun invoke() {
        menu.browserAnimator.captureEngineViewAndDrawStatically(
            SettingsItemNavigation(menu)
        )

        menu.dismissMenus()
    }
}
