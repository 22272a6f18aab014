/*
 * Runs when the add-to-home menu entry is chosen. A local HTML page only gets a warning toast. For
 * any other page, it records that the install flow was opened, then either installs the site as a
 * web app or opens the shortcut creation screen. The menus are dismissed on both paths.
 */
package com.quavivan.browser.toolbarV2.component

import androidx.navigation.ActionOnlyNavDirections
import com.quavivan.browser.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import mozilla.components.browser.state.selector.selectedTab
import org.mozilla.fenix.ext.components
import org.mozilla.fenix.ext.navigateSafe

class AddToHomeItem(private val menu: BrowserMenu) : () -> Unit {
    override fun invoke() {
        val tab = menu.store.state.selectedTab
        // A missing tab or URL counts as not local, so the add flow runs.
        val ifFilePath = tab?.content?.url?.contains(menu.localHtmlScheme) ?: false
        if(ifFilePath){
            menu.showLocalHtmlWarningToast();
        }else{
            menu.settings.setInstallPwaOpened()
            // The install check runs in a main-thread coroutine, so the menus below are dismissed
            // before the check completes.
            MainScope().launch {
                val addShortcutUseCase =
                    menu.activity.components.useCases.webAppUseCases
                if (addShortcutUseCase.isInstallable()) {
                    // Site is available as a web app, use the PWA criteria flow
                    addShortcutUseCase.addToHomescreen()
                } else {
                    // Site may be available a home screen shortcut, use the create shortcut flow
                    val directions = ActionOnlyNavDirections(R.id.action_browserFragment_to_createShortcutFragment)
                    // The browser fragment id is passed as the destination the navigation must
                    // start from.
                    menu.navController.navigateSafe(
                        R.id.browserFragment,
                        directions
                    )
                }
            }
        }
        menu.dismissMenus()
    }

}
