/*
 * Shows the add-on submenu in place of the main menu and refreshes its list in a coroutine, using
 * the extensions the store holds when invoked.
 */
package com.quavivan.browser.toolbarV2.component

import kotlinx.coroutines.launch

class AddonsItem(private val menu: BrowserMenu) : () -> Unit {
    override fun invoke() {
        menu.addonMenuVisibleState.value = true
        val extensions = menu.store.state.extensions
        menu.viewLifecycleOwnerScope.launch {
           menu.updateAddons(extensions)
        }
        menu.menuVisibleState.value = false
    }



}
