/*
 * Menu action that starts find-in-page through the injected launcher, then dismisses the menus.
 */
package com.quavivan.browser.toolbarV2.component

class FindItem(private val findInPageLauncher: () -> Unit,private val menu: BrowserMenu) : () -> Unit {
    override fun invoke() {
        findInPageLauncher.invoke()
        menu.dismissMenus()
    }
}
