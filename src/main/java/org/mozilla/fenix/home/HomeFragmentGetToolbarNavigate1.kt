/*
 * Navigation callback with the (NavDirections, NavOptions?) shape. It calls the home fragment's
 * NavController through nav, marks the home destination as the origin and forwards any options
 * unchanged, including null.
 */
package org.mozilla.fenix.home

import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.quavivan.browser.R
import org.mozilla.fenix.ext.nav

class HomeFragmentGetToolbarNavigate1(private val homeFragment: HomeFragment) : (NavDirections, NavOptions?) -> Unit {
    override fun invoke(directions: NavDirections, options: NavOptions?) {
        homeFragment.findNavController().nav(R.id.homeFragment, directions, options)
    }
}
