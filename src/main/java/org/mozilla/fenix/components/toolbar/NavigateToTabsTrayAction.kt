/*
 * Callback that opens the tabs tray. It finds the nav controller that owns the view's toolbar
 * ComposeView and navigates with the global tabs tray action, passing the browser fragment id and
 * no options.
 */
package org.mozilla.fenix.components.toolbar

import androidx.navigation.Navigation
import com.quavivan.browser.R
import org.mozilla.fenix.browser.BrowserFragmentDirections
import org.mozilla.fenix.ext.nav

class NavigateToTabsTrayAction(private val view: YouBrowserToolbarView) : () -> (Unit) {
    override fun invoke() {
        val directions = BrowserFragmentDirections.actionGlobalTabsTrayFragment()
        val navController = Navigation.findNavController(view.autoToolbarView)
        navController.nav(R.id.browserFragment, directions, null)
    }
}
