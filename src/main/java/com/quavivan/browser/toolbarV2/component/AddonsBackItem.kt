/*
 * Returns from the add-on submenu to the main menu by swapping the two visibility flags.
 */
package com.quavivan.browser.toolbarV2.component

class AddonsBackItem(private val menu: BrowserMenu) : () -> Unit {
    override fun invoke() {
        menu.addonMenuVisibleState.value = false
        menu.menuVisibleState.value = true
    }

}
