package org.mozilla.fenix.ext

import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

/**
 * Navigates with [directions] only while the current destination is [id] (any destination when
 * [id] is null), so a second tap after the first navigation does nothing.
 */
fun NavController.nav(@IdRes id: Int?, directions: NavDirections, navOptions: NavOptions? = null) {
    if (id == null || currentDestination?.id == id) {
        navigate(directions, navOptions)
    }
}

/**
 * Navigates with [directions] only while the current destination is [resId].
 */
fun NavController.navigateSafe(@IdRes resId: Int, directions: NavDirections) {
    if (currentDestination?.id == resId) {
        navigate(directions)
    }
}
