/*
 * No-argument callback that moves from the home screen to the tabs tray, using the fragment's
 * NavController.
 */
package org.mozilla.fenix.home

import androidx.navigation.fragment.findNavController
import com.quavivan.browser.R
import org.mozilla.fenix.ext.nav

class HomeFragmentGetGestureHandler1(private val homeFragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        // R.id.homeFragment is given as the origin destination, and null means no NavOptions are
        // applied.
        homeFragment.findNavController().nav(
            R.id.homeFragment,
            HomeFragmentDirections.actionGlobalTabsTrayFragment(),
            null,
        )
    }
}
