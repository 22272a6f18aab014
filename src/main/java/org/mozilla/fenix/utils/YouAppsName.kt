/*
 * Function object that maps a YouApps value to its name property.
 */
package org.mozilla.fenix.utils

import com.quavivan.browser.youapps.YouApps

object YouAppsName : (YouApps) -> String {
    override fun invoke(it: YouApps): String{
        return it.name
    }
}
