/*
 * Function object that maps a HomeScreenItem to its name property, with the same body as
 * DefaultHomeScreenItemName.
 */
package org.mozilla.fenix.utils

import com.quavivan.browser.settings.home.HomeScreenItem

object HomeScreenItemName : (HomeScreenItem) -> String {
    override fun invoke(it: HomeScreenItem): String {
        return it.name
    }
}
