/*
 * Callback that navigates with the given directions and options through the nav controller that
 * owns the toolbar ComposeView, passing the browser fragment id to the nav extension.
 */
package org.mozilla.fenix.components.toolbar

import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.quavivan.browser.R
import org.mozilla.fenix.ext.nav

class ToolbarNavigationAction(private val view: YouBrowserToolbarView) :
    (NavDirections, NavOptions?) -> Unit {
    override fun invoke(directions: NavDirections, options: NavOptions?) {
        Navigation.findNavController(view.autoToolbarView)
            .nav(R.id.browserFragment, directions, options)
    }
}
